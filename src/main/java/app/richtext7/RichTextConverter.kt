/*
 * Builds a RichText from editor text: the draft's string, plus the ids of its MentionSpan spans
 * ordered by their start offsets.
 */
package app.richtext7

import android.text.Spanned
import com.bytedance.lark.pb.basic.v1.RichText
import mention.MentionInputHelper

/** Turns an editor's draft into the server's rich text: its plain text, and the ids of its mentions in text order as elements. */
object RichTextConverter {
    @JvmStatic
    fun toPbRichText(draft: CharSequence?): RichText {
        // A null draft becomes empty text with no mentions.
        val text = draft ?: ""
        // Text without spans yields an empty id list.
        val ids = (text as? Spanned)?.let { spanned ->
            spanned.getSpans(0, spanned.length, MentionInputHelper.MentionSpan::class.java)
                .sortedBy { spanned.getSpanStart(it) }.map { it.id }
        } ?: emptyList()
        return RichText(ids, text.toString())
    }
}
