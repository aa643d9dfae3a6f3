/*
 * Describes the copy entry of the selector. It takes visibility, weight and height from
 * SelectorDefaults and fixes its own icon and colour resources.
 */
package selector.navigation

import android.content.Context

import app.runtime2.AppContextHolder
import app.ui4.UserComponent
import com.bytedance.ee.bear.wikiv2.R
import strings.SelectorStringIds

open class CopySelectorItem: SelectorItem {
    override fun isVisible(userComponent: UserComponent): Boolean {
        return SelectorDefaults.isAllowed(this, userComponent)
    }

    override fun getWeight(): Float {
        return SelectorDefaults.getCornerRadius(this)
    }

    override fun getIconRes(): Int {
        return R.drawable.ud_icon_copy_filled
    }

    override fun getColorRes(): Int {
        return R.color.colorful_blue
    }

    override fun height(): Int {
        return SelectorDefaults.getItemHeight(this)
    }

    /**
     * The context argument is ignored, and the string is always resolved through the application
     * held by AppContextHolder.
     */
    override fun title(context: Context): String {
        return AppContextHolder.application.getString(SelectorStringIds.copyTitleRes())
    }
}
