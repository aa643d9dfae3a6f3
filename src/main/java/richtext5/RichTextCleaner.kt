/*
 * Removes the two characters listed in STRIPPED_CHARS from the visible text and links of a
 * RichText before it is rendered. sanitize walks every element and rewrites its string fields in
 * place through removeStrippedChars.
 */
package richtext5

import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement

object RichTextCleaner {
    private val STRIPPED_CHARS = charArrayOf(
        (0x737).toChar(),
        (0x736).toChar()
    )

    @JvmStatic
    fun sanitize(text: RichText): RichText {
        // Elements are changed in place, and the same RichText instance is returned. Any tag other
        // than AT, ANCHOR or TEXT is left as it is.
        text.elements.dictionary.forEach { (_, element) ->
            when (element.tag) {
                // Each cast assumes the property type matches the tag. A mismatch throws
                // ClassCastException.
                RichTextElement.RichTextTag.AT -> (element.property as RichTextElement.AtProperty).content = removeStrippedChars((element.property as RichTextElement.AtProperty).content)
                RichTextElement.RichTextTag.ANCHOR -> {
                    (element.property as RichTextElement.AnchorProperty).content = removeStrippedChars((element.property as RichTextElement.AnchorProperty).content)
                    (element.property as RichTextElement.AnchorProperty).href = removeStrippedChars((element.property as RichTextElement.AnchorProperty).href)
                    (element.property as RichTextElement.AnchorProperty).androidHref = removeStrippedChars((element.property as RichTextElement.AnchorProperty).androidHref)
                }
                RichTextElement.RichTextTag.TEXT -> (element.property as RichTextElement.TextProperty).content = removeStrippedChars((element.property as RichTextElement.TextProperty).content)
                else -> {}
            }
        }
        return text
    }

    /**
     * Every occurrence of each listed character is replaced with nothing, one character at a time.
     * A string containing neither character comes back with the same content.
     */
    private fun removeStrippedChars(value: String): String {
        var cleaned = value
        for (c in STRIPPED_CHARS) {
            cleaned = cleaned.replace(Regex(c.toString()), "")
        }
        return cleaned.toString()
    }
}
