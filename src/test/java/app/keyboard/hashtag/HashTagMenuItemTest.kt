/*
 * Checks that initializing a HashTagMenuItem hands its inserter the keyboard field's text and
 * cursor, so the tag lands at the caret.
 */
package app.keyboard.hashtag

import android.text.Editable
import android.widget.EditText
import com.ss.android.lark.keyboard.keyboard2.KeyboardMenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HashTagMenuItemTest {

    @Test
    fun runningTheItemInsertsTheHashTagAtTheCursorOfTheKeyboardsField() {
        // The cursor at 5 sits just after hello, so inserting the space and hash there gives hello
        // # world.
        val field = EditText(RuntimeEnvironment.getApplication()).apply { setText("hello world"); setSelection(5) }
        val item = HashTagMenuItem(object : HashTagInserter {
            override fun insertHashTag(editable: Editable, cursorPos: Int) {
                editable.insert(cursorPos, " #")
            }
        })
        // The keyboard is set before initialize, because the item reaches the field through it.
        item.keyboard = object : KeyboardMenuItem.Keyboard {
            override fun getInputView() = object : KeyboardMenuItem.InputView {
                override val editText = field
            }
        }
        item.initialize()
        assertEquals("hello # world", field.text.toString())
    }
}
