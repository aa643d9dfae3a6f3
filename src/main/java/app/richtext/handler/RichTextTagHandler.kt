/*
 * A lambda-friendly hook that lets each tag's writer append markdown to out, receiving the
 * RichTextBuilder as well.
 */
package app.richtext.handler

import com.ss.android.lark.widget.richtext.RichTextElement

/** Writes one rich text element (of the tag it is registered for) as markdown into [out]. */
fun interface RichTextTagHandler {
    fun write(element: RichTextElement, builder: RichTextBuilder, out: StringBuilder)
}
