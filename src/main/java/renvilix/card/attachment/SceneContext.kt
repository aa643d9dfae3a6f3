/*
 * apply copies the text, marks every mention range and then every link segment, and wraps the
 * result. mark drops any range that doesn't fit, so bad offsets leave plain text.
 */
package renvilix.card.attachment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import app.text.span3.AtSpan
import app.text.span3.BaseCommentSpan
import app.text.span3.DocAtSpan
import app.text.span3.TextLinkSpan
import io.reactivex.functions.Function
import richcontent.AtContent
import richcontent.RichTextResult

/**
 * Renders a card text for [view]: its mentions (of a document when they carry a link, else of a
 * person) and links become spans whose taps go to [handler].
 */
class SceneContext(
    private val view: TextView,
    private val handler: BaseCommentSpan.CellSelectionBuilder
) : Function<AtContent, RichTextResult> {
    override fun apply(content: AtContent): RichTextResult {
        val text = SpannableStringBuilder(content.text.orEmpty())
        content.rawAtItems.forEach {
            val span = it.link?.let { link -> DocAtSpan(link, handler) } ?: AtSpan(it.token, handler)
            mark(text, span, it.start, it.start + it.length)
        }
        content.contentSegments.forEach {
            // A segment with no link uses its own text as the target, and the text's length sets
            // where the range ends.
            mark(text, TextLinkSpan(it.link ?: it.text, handler), it.start, it.start + it.text.length)
        }
        return RichTextResult(text)
    }

    private fun mark(text: SpannableStringBuilder, span: BaseCommentSpan, start: Int, end: Int) {
        // For example, start 5 with length 3 on a 6-character text gives end 8 > 6, so that span
        // is skipped; a null text leaves nothing to mark.
        if (start < 0 || end > text.length || start >= end) return
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
