/*
 * Turns a dp size or a font's base size into pixels grown by the current zoom step. The step is
 * read from the system font scale on every call, so each call sees the current setting.
 */
package app.font.scale

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.norriren.component.ui.display.manager.zoom.LarkFont
import com.norriren.component.ui.display.manager.zoom.ZoomLevel6
import kotlin.math.roundToInt

/**
 * The large-font setting: the step ([ZoomLevel6]) nearest to the system's font scale, and sizes
 * grown by it. Sizes are given in dp (or a [LarkFont]) and come back in pixels.
 */
object FontScaleManager {

    /**
     * Resources.getSystem is used, so the step follows the system setting, not a context's
     * overridden configuration.
     */
    @JvmStatic
    fun getZoomLevel(): ZoomLevel6 = ZoomLevel6.nearest(Resources.getSystem().configuration.fontScale)

    /** [dp] grown by the zoom, in pixels (a float, for text sizes). */
    @JvmStatic
    fun getScaledTextSize(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp * getZoomLevel().multiplier, context.resources.displayMetrics)

    /** [dp] grown by the zoom, in whole pixels. */
    @JvmStatic
    fun getScaledSize(context: Context, dp: Int): Int = getScaledTextSize(context, dp).roundToInt()

    /**
     * Same as getScaledSize. With a multiplier of 1.2 and density 3, 14 dp gives 14 x 1.2 x 3 =
     * 50.4, which rounds to 50 px.
     */
    @JvmStatic
    fun scaleSize(context: Context, dp: Int): Int = getScaledSize(context, dp)

    /** The text size of [font], grown by the zoom, in pixels. */
    @JvmStatic
    fun getTextSize(context: Context, font: LarkFont): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, font.baseSizeSp * getZoomLevel().multiplier, context.resources.displayMetrics)

    /**
     * Same as getTextSize. The base size is applied as dp, so the system font scale enters only
     * through the step's multiplier and is not applied twice.
     */
    @JvmStatic
    fun scaleFont(context: Context, font: LarkFont): Float = getTextSize(context, font)
}
