/*
 * Pairs a rich text element with its child nodes and a nesting floor.
 */
package richtext

import com.ss.android.lark.widget.richtext.RichTextElement

class RichTextNode(
    val element: RichTextElement,
    var subElements: MutableList<RichTextNode>,
) {
    var floor: Int = 0
}
