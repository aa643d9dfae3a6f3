/*
 * A single static helper that callers use instead of passing span flags themselves.
 */
package text.spans

import android.text.Spannable
import android.text.Spanned

/** Span helpers for the text spans package. */
object SpanUtils {
    /** Sets a span that covers exactly start until end and does not grow when text is inserted at its edges. */
    @JvmStatic
    fun setSpan(spannable: Spannable, span: Any, start: Int, end: Int) {
        // Text typed just before start or just after end stays unstyled, while text inserted
        // inside the range is still covered.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
