/*
 * Extends a list-and-heading rich text editor so that an @all mention can be written as plain text
 * instead of a mention, and tells the at-mention component before and after rich text is set and
 * loaded.
 */
package richtext2

import com.ss.android.lark.keyboard.chatkeyboard.RichTextListenerEditText
import com.ss.android.lark.keyboard.edittext2.edittors.AtEditor
import com.ss.android.lark.keyboard.edittext2.edittors.richText.ListAndHeadingRichTextEditor
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement

open class AtAllRichTextEditor : ListAndHeadingRichTextEditor() {

    private var allowAtAll = true

    fun setAllowAtAll(allowAtAll: Boolean) {
        this.allowAtAll = allowAtAll
    }

    override fun onTextSet(richText: RichText?) {
        super.onTextSet(richText)
        // The notice reaches the component only if it exists and is a RichTextListenerEditText;
        // otherwise nothing happens.
        getComponent(AtEditor.FACTORY)?.let {
            (it as? RichTextListenerEditText)?.notifyBeforeRichTextChange(richText)
        }
    }

    override fun onRichTextLoaded(richText: RichText?) {
        super.onRichTextLoaded(richText)
        getComponent(AtEditor.FACTORY)?.let {
            (it as? RichTextListenerEditText)?.notifyAfterRichTextChange(richText)
        }
    }

    override fun visitAt(atProperty: RichTextElement.AtProperty?, map: Map<String, String>?) {
        if (atProperty == null) return
        // With allowAtAll false, an element whose userId is "all" is appended as its atContent
        // text, while every other mention goes to super.
        if (!allowAtAll && atProperty.userId == "all") {
            appendText(map, atProperty.atContent)
            return
        }
        super.visitAt(atProperty, map)
    }
}
