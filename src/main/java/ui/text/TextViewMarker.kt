/*
 * Appends an asterisk to a TextView's text and colors only that character through a span.
 */
package ui.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.ss.android.lark.calendar.impl.R
import com.ss.android.lark.calendar.impl.utils.ResourceUtils

object TextViewMarker {

    fun appendAsterisk(textView: TextView) {
        //在文本末尾追加着色的星号
        val spannableString = SpannableString("${textView.text}*")
        // The string template yields a plain String, so spans already on the text are dropped. The
        // new span covers only the final index.
        spannableString.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getColor(
                    R.color.function_danger_fill_default
                )
            ),
            spannableString.length - 1,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }
}
