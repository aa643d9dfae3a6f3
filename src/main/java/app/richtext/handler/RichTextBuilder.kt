package app.richtext.handler

import com.ss.android.lark.richtextmd.parse.ext.RichTextMdConfigurer
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import java.util.EnumMap

/**
 * Writes a rich text as markdown: its top elements (those no element holds as a child) in order,
 * each by the handler registered for its tag; an element whose tag has none writes its children.
 * Blocks end with a blank line, which the end of the text drops.
 */
class RichTextBuilder(vararg configurers: RichTextMdConfigurer) {
    val tagHandlers: MutableMap<RichTextElement.RichTextTag, RichTextTagHandler> =
        EnumMap(RichTextElement.RichTextTag::class.java)
    private var dictionary: Map<String, RichTextElement> = emptyMap()

    /** How deep in lists the element being written sits: 0 outside any list. */
    var listDepth = 0
        private set

    /** The marker of the list item written next (`- `, or `3. `), set by its list. */
    var itemMarker = "- "

    init {
        configurers.forEach { it.configure(this) }
    }

    fun build(richText: RichText): String {
        dictionary = richText.elements.dictionary
        listDepth = 0
        val childIds = dictionary.values.flatMap { it.childIds }.toSet()
        val out = StringBuilder()
        dictionary.keys.filter { it !in childIds }.forEach { appendElement(it, out) }
        return out.toString().trimEnd('\n')
    }

    fun child(id: String): RichTextElement? = dictionary[id]

    fun appendElement(id: String, out: StringBuilder) {
        val element = dictionary[id] ?: return
        val handler = element.tag?.let { tagHandlers[it] }
        if (handler != null) handler.write(element, this, out) else appendChildren(element, out)
    }

    fun appendChildren(element: RichTextElement, out: StringBuilder) {
        element.childIds.forEach { appendElement(it, out) }
    }

    /** What the children of [element] write, without the blank lines that end their blocks. */
    fun childText(element: RichTextElement): String =
        StringBuilder().also { appendChildren(element, it) }.toString().trimEnd('\n')

    fun <R> inList(block: () -> R): R {
        listDepth++
        try {
            return block()
        } finally {
            listDepth--
        }
    }
}
