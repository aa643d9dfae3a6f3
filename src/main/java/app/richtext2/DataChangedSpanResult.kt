/*
 * Pairs the parsed text with its span list, so callers read both from one result.
 */
package app.richtext2

import com.ss.android.lark.widget.span.SpanInfo

/** A rich text parsed to text: the text, and where its mentions and links fall in it. */
class DataChangedSpanResult(val text: CharSequence, val spansResult: SpansResult) {

    /**
     * Wraps the span list; getAllSpanInfos returns it as given.
     */
    class SpansResult(private val spanInfos: List<SpanInfo>) {
        fun getAllSpanInfos(): List<SpanInfo> = spanInfos
    }
}
