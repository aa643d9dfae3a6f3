/*
 * Base for clickable spans that paint their text in one given color.
 */
package spans

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 *  链接 span，支持颜色
 */
internal abstract class ColoredClickableSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(paint: TextPaint) {
        // Not calling super leaves out ClickableSpan's default link underline.
        paint.color = color
    }
}
