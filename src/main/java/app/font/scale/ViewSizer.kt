/*
 * Applies zoom-grown sizes to views. Text sizes are set in pixels so the TextView does not scale
 * them again, and a square gets one rounded pixel size for both width and height.
 */
package app.font.scale

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.norriren.component.ui.display.manager.zoom.LarkFont

/** Sets view and text sizes through the large-font setting ([FontScaleManager]). */
object ViewSizer {

    /** Text of [sizeSp] at the normal step, grown by the zoom. */
    @JvmStatic
    fun setTextSizeSp(textView: TextView, sizeSp: Int) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontScaleManager.getScaledTextSize(textView.context, sizeSp))
    }

    /** Text of [font]'s size, grown by the zoom. */
    @JvmStatic
    fun setTextSizeByFont(textView: TextView, font: LarkFont) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontScaleManager.getTextSize(textView.context, font))
    }

    /**
     * This and applyFont both just call setTextSizeByFont.
     */
    @JvmStatic
    fun setTextSizeByFontBase(textView: TextView, font: LarkFont) = setTextSizeByFont(textView, font)

    @JvmStatic
    fun applyFont(textView: TextView, font: LarkFont) = setTextSizeByFont(textView, font)

    /** Makes [view] a square of [sizeDp], grown by the zoom (when it has layout params). */
    @JvmStatic
    fun setSquareSize(view: View, sizeDp: Int) {
        // A view with no layout params yet, such as one not added to a parent, is left unchanged.
        val params = view.layoutParams ?: return
        val size = FontScaleManager.getScaledSize(view.context, sizeDp)
        params.width = size
        params.height = size
        // Reassigning the params makes the view request a layout with the new size.
        view.layoutParams = params
    }
}
