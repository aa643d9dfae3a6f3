/*
 * Converts between dp and px and wraps resource, color, drawable and layout lookups. Conversions
 * multiply or divide by display density, add 0.5 and truncate. For example, 10 dp at density 2.75
 * gives 27.5 + 0.5 = 28 px. dpToPxScaled reads app or system metrics according to the
 * AutoscaleManager flag, dpToPxByContext uses the given context, and pxToDpSystem always uses
 * system metrics.
 */
package view.dimen

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.norriren.framework.utils.ApplicationHolder
import com.norriren.framework.utils.autoscale.AutoscaleManager
import view.ApiProxy

fun dpToPxWithContext(dp: Float, context: Context): Int {
    return dpToPxByContext(context, dp)
}

fun dpToPx(dp: Int): Int {
    return dpToPxScaled(dp)
}

fun dpToPxScaled(dp: Int): Int {
    // Uses the application's metrics only while AutoscaleManager.isUseAppResources is true,
    // otherwise the system metrics.
    val displayMetrics = if (AutoscaleManager.isUseAppResources) ApplicationHolder.getApplication().resources.displayMetrics else Resources.getSystem().displayMetrics
    return (dp * displayMetrics.density + 0.5f).toInt()
}

fun dpToPxByContext(context: Context, dp: Float): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun getColorRes(resid: Int, context: Context): Int {
    return ContextCompat.getColor(context, resid)
}

fun getDrawableRes(id: Int, context: Context): Drawable? {
    return AppCompatResources.getDrawable(context, id)
}

fun inflateView(layoutId: Int, context: Context): View {
    return ApiProxy.inflateView(LayoutInflater.from(context), layoutId, null, false)
}

fun inflateViewInGroup(layoutId: Int, context: Context, group: ViewGroup?): View {
    // The group is passed as parent with attachToRoot false, so the view is not added to it.
    return ApiProxy.inflateView(LayoutInflater.from(context), layoutId, group, false)
}

fun getStringRes(res: Int, context: Context): String {
    return context.resources.getString(res)
}

fun tintDrawable(drawableIcon: Int, context: Context, colorID: Int): Drawable? {
    val drawable = AppCompatResources.getDrawable(context, drawableIcon)
    if (drawable != null) {
        // mutate gives this drawable its own state, so tinting does not change other drawables
        // loaded from the same resource.
        drawable.mutate()
        val color = getColorRes(colorID, context)
        drawable.setTint(color)
        return drawable
    }
    // Reached only when getDrawable gave null, so null is returned untinted.
    return drawable
}

fun pxToDp(px: Int): Int {
    return pxToDpSystem(px)
}

fun pxToDpSystem(px: Int): Int {
    // Example: 100 px at density 2.0 gives 50 + 0.5 = 50.5, truncated to 50 dp.
    return (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/** The helpers above as their callers reach them, through `ViewUtils2.`. */
object ViewUtils2 {
    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int = dpToPxByContext(context, dp)

    @JvmStatic
    fun getColorRes(resid: Int, context: Context): Int = ContextCompat.getColor(context, resid)
}
