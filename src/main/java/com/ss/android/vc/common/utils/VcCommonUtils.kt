/*
 * Every helper reads through the context getter, which fetches the application context on each
 * call, so values come from the app's resources and no activity is held. Unit conversions round to
 * the nearest int. The colour lookups go through ContextCompat. getActivity and isActivityValid
 * instead unwrap the context they are given.
 */
package com.ss.android.vc.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ss.android.vc.dependency.AppContextProvider
import kotlin.math.roundToInt

/** Resource and unit helpers of the meeting modules, read against the application context. */
object VcCommonUtils {
    private val context: Context get() = AppContextProvider.getAppContext()

    @JvmStatic
    fun dpToPxInt(dp: Number): Int = (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun px2dp(px: Number): Int = (px.toFloat() / context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour of [colorRes] with its alpha replaced by [alpha] (0..1). */
    @JvmStatic
    fun getColorWithAlpha(colorRes: Int, alpha: Float): Int {
        val color = getColor(colorRes)
        // Alpha is clamped first: 0.5 gives round(127.5) = 128, and 1.5 counts as 1, giving 255;
        // the resource's own alpha is dropped.
        return Color.argb((alpha.coerceIn(0f, 1f) * 255).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    @JvmStatic
    fun getColorStateList(colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)

    @JvmStatic
    fun getDrawable(drawableRes: Int): Drawable = ContextCompat.getDrawable(context, drawableRes)!!

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimensionPixelOffset3(dimenRes: Int): Int = context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getString(stringRes: Int): String = context.getString(stringRes)

    @JvmStatic
    fun getString2(stringRes: Int): String = getString(stringRes)

    @JvmStatic
    fun getString14(stringRes: Int): String = getString(stringRes)

    /** The Activity that [context] is or wraps, or null. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            // Walks down the chain of base contexts until it meets an Activity; a context that is
            // not a ContextWrapper ends the loop with null.
            current = current.baseContext
        }
        return null
    }

    /** True when [context] is an Activity that is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityValid(context: Context?): Boolean {
        val activity = getActivity(context) ?: return false
        // A context that wraps no Activity, such as the application context, counts as invalid.
        return !activity.isFinishing && !activity.isDestroyed
    }
}
