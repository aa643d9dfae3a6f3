package richtext

import android.text.SpannableStringBuilder

/** The input bar's edited text with its spans, as the segment unformatter reads it. */
class RichTextResult(val text: SpannableStringBuilder)
