/*
 * Checks AtAllRichTextEditor loading a RichText that holds a mention of "all", a mention of a user
 * and plain text. When at-all is disallowed, the all mention is written only as its content, while
 * other mentions keep the "@" before their content. The AtEditor component still receives both
 * user ids.
 */
package richtext2

import com.ss.android.lark.keyboard.edittext2.edittors.AtEditor
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AtAllRichTextEditorTest {
    /**
     * One paragraph holding the all mention, the Ann mention and " hi", with both mentions listed
     * in atIds.
     */
    private fun richText() = RichText().apply {
        elements.dictionary.apply {
            put("p", RichTextElement().apply { tag = RichTextElement.RichTextTag.PARAGRAPH; childIds = listOf("a", "u", "t") })
            put("a", RichTextElement().apply { tag = RichTextElement.RichTextTag.AT; property = RichTextElement.AtProperty().apply { userId = "all"; content = "all" } })
            put("u", RichTextElement().apply { tag = RichTextElement.RichTextTag.AT; property = RichTextElement.AtProperty().apply { userId = "u1"; content = "Ann" } })
            put("t", RichTextElement().apply { tag = RichTextElement.RichTextTag.TEXT; property = RichTextElement.TextProperty().apply { content = " hi" } })
        }
        atIds.addAll(listOf("a", "u"))
    }

    @Test
    fun withAtAllDisallowedAnAllMentionStaysOnlyAsItsText() {
        val editor = AtAllRichTextEditor()
        editor.setAllowAtAll(false)

        editor.setRichText(richText())

        // The paragraph ends with a newline, and only the all mention lost its "@".
        assertEquals("all@Ann hi\n", editor.text.toString())
        // The mention component heard of the loaded text.
        assertEquals(listOf("all", "u1"), (editor.getComponent(AtEditor.FACTORY) as AtEditor).mentionedUserIds)
    }

    @Test
    fun allowedAtAllIsAMentionLikeAnyOther() {
        val editor = AtAllRichTextEditor()

        // No setAllowAtAll call is made, so the all mention gets its "@" like the other one.
        editor.setRichText(richText())

        assertEquals("@all@Ann hi\n", editor.text.toString())
    }
}
