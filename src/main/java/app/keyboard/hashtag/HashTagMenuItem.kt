/*
 * Keyboard menu entry keyed HashTag: when initialize runs, it reads the input field's editable
 * text and selection start and passes both to the HashTagInserter it was given.
 */
package app.keyboard.hashtag

import com.ss.android.lark.keyboard.keyboard2.KeyboardMenuItem
import com.ss.android.lark.keyboard.keyboard2.KeyboardMenuItemKey
import com.ss.android.lark.moments.R

class HashTagMenuItem(private val listener: HashTagInserter) : KeyboardMenuItem() {
    private var enabled: Boolean = true

    override fun onVisibilityChanged(visibility: Boolean) {
        enabled = visibility
    }

    override fun getPosition(): Int {
        return R.drawable.ud_icon_hashtag_outlined
    }

    override val menuItemKey: KeyboardMenuItemKey = KeyboardMenuItemKey.HashTag

    override fun initialize() {
        val editText = this.keyboard.getInputView().editText
        // selectionStart is -1 when the field has no cursor, and that value reaches the inserter
        // unchanged.
        val cursorPos = editText.selectionStart
        val editable = editText.editableText
        listener.insertHashTag(editable, cursorPos)
    }
}
