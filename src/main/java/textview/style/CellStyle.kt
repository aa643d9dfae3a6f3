/*
 * Holds mutable text-style settings for a cell and applies each one to a TextView on its own, so
 * callers choose which apply methods to run. withBold changes this instance and returns it, so
 * calls can be chained.
 */
package textview.style

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.ee.bear.renvilix.R
import dimens.TypefaceProvider

/**
 * 用来描述展示的 Cell 的样式 (TextView)
 *
 * 示例:
 * val cellStyle = CellStyle(
 *        bold = false,
 *        textSize = 12f,
 *        maxLines = 1
 *      )
 */
open class CellStyle(
    var bold: Boolean = false,
    var textSize: Float = 14f,
    var maxLines: Int = 1,
    var colorRes: Int = R.color.text_title
) {

    /**
     * A null argument clears bold instead of keeping the current value. Because the same instance
     * is changed, every holder of it sees the change.
     */
    fun withBold(bold: Boolean?): CellStyle {
        if (bold != null) {
            this.bold = bold
        } else {
            this.bold = false
        }
        return this
    }

    fun applyTypeface(view: TextView) {
        view.context.apply {
            // Inside apply, this is the view's Context, so the labelled this is needed to reach
            // the style's bold flag.
            if (this@CellStyle.bold) {
                view.typeface = TypefaceProvider.getTypeface(this, Typeface.BOLD)
            } else {
                view.typeface = TypefaceProvider.getTypeface(this, Typeface.NORMAL)
            }
        }
    }

    fun applyMaxLines(view: TextView) {
        view.maxLines = this.maxLines
    }

    fun applyTextColor(view: TextView) {
        view.context.apply {
            this@CellStyle.resolveColor(this)?.let { view.setTextColor(it) }
        }
    }

    fun applyTextSize(view: TextView, isSmall: Boolean = false) {
        // When isSmall is set, the size drops by 2, so the default 14f becomes 12f.
        // TextView.textSize treats the value as scaled pixels.
        view.textSize = this.textSize + if (isSmall) -2f else 0f
    }


    override fun equals(other: Any?): Boolean {
        if (other !is CellStyle) {
            return false
        }
        return bold == other.bold && textSize == other.textSize && maxLines == other.maxLines && colorRes == other.colorRes
    }

    fun resolveColor(context: Context): Int? {
        return ContextCompat.getColor(context, colorRes)
    }
}
