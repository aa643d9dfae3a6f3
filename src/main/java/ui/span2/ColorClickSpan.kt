/*
 * Clickable text span drawn in a fixed color without underline, since underlined stays false; taps
 * go straight to the supplied listener.
 */
package ui.span2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorClickSpan(private val color: Int, private val clickListener: View.OnClickListener) : ClickableSpan() {
    private var underlined: Boolean = false

    override fun onClick(widget: View) {
        clickListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underlined
    }
}
