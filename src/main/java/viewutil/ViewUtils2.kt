/*
 * Provides view helpers: one moves a view into a group after detaching it from any other parent,
 * and one sets a background drawable tinted with the overlay color in dark mode.
 */
package viewutil

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bytedance.ee.bear.document.R
import dimens.DarkModeChecker

object ViewUtils2 {
    @JvmStatic
    fun attachToGroup(group: ViewGroup, view: View) {
        // Already a child here, so nothing is done; adding it again would throw.
        if (view.parent == group) {
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        group.addView(view)
    }

    @JvmStatic
    fun applyOverlayBackground(view: View, @DrawableRes bgRes: Int) {
        val context = view.context
        if (DarkModeChecker.isDarkMode(context)) {
            val color = ContextCompat.getColor(view.context, R.color.bg_float_overlay)
            // The applied tint is remembered under the resource id so it is only set again when it changes
            val tag = view.getTag(bgRes)
            if (tag !is Int || color != tag) {
                view.backgroundTintList = ColorStateList.valueOf(color)
                view.setTag(bgRes, color)
            }
        } else {
            // Clearing the stored tag as well makes the next dark-mode call apply the tint again.
            view.backgroundTintList = null
            view.setTag(bgRes, null)
        }
        view.setBackgroundResource(bgRes)
    }
}
