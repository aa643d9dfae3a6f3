/*
 * Reads bar heights from the platform's own dimension resources and the screen height from display
 * metrics, falling back to the system resources when no context is given. Each open panel's dim
 * layer is a plain view over the activity's content, tagged with the panel's instance id:
 * getOrCreatePopupView finds or adds it, and removePopupView takes it off.
 */
package app.popup3

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * Sizes a popup panel works with (screen, status and navigation bars), and the dim layer each open
 * panel lays over its activity, found again by the panel's instance id.
 */
object PopupWindowUtils {
    /**
     * Black at alpha 0x33 of 0xFF, about a fifth opaque.
     */
    private val DIM_COLOR = Color.argb(0x33, 0, 0, 0)

    private fun resources(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    private fun systemDimen(context: Context?, name: String): Int {
        val resources = resources(context)
        val id = resources.getIdentifier(name, "dimen", "android")
        // getIdentifier gives 0 when the platform has no such dimension, so the height is then 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun getStatusBarHeight(context: Context?): Int = systemDimen(context, "status_bar_height")

    fun getNavBarHeight(context: Context?): Int = systemDimen(context, "navigation_bar_height")

    /** The screen's height in pixels. */
    fun getAvailableHeight(context: Context?): Int = resources(context).displayMetrics.heightPixels

    /** That part ([ratio]) of the screen's height, in pixels. */
    fun getScaledHeight(context: Context?, ratio: Float): Int = (getAvailableHeight(context) * ratio).toInt()

    /** The dim layer of the panel [instanceId] over [activity]'s content, added the first time it is asked for. */
    fun getOrCreatePopupView(activity: Activity?, instanceId: String): View? {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return null
        // The tag lookup matches by equals, so asking again with the same id returns the existing
        // layer instead of stacking another.
        content.findViewWithTag<View>(instanceId)?.let { return it }
        return View(activity).apply {
            tag = instanceId
            setBackgroundColor(DIM_COLOR)
            content.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun removePopupView(activity: Activity, instanceId: String) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.findViewWithTag<View>(instanceId)?.let { content.removeView(it) }
    }

    /** Closes the soft keyboard that the activity's focused view opened. */
    fun resetKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        val focus = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        manager.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
