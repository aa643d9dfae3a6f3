/*
 * Selector entry for shared spaces. It is visible only when the constructor scope is ALL or
 * SPACE_ONLY, takes its weight, color and height from SelectorDefaults, and reads its title from
 * the application's string resources.
 */
package selector.navigation

import android.content.Context
import app.runtime2.AppContextHolder
import app.ui4.UserComponent
import com.bytedance.ee.bear.list.selector.SelectorScope
import com.bytedance.ee.bear.wikiv2.R
import strings.SelectorStringIds

open class SpaceSelectorOption(private val scope: SelectorScope) : SelectorItem {

    override fun isVisible(userComponent: UserComponent): Boolean {
        // userComponent is not consulted, so visibility depends on the scope alone; WIKI_ONLY, for
        // example, hides this entry.
        return scope == SelectorScope.ALL || scope == SelectorScope.SPACE_ONLY
    }

    override fun getWeight(): Float {
        return SelectorDefaults.getCornerRadius(this)
    }

    override fun getIconRes(): Int {
        return R.drawable.ud_icon_sharedspace_colorful
    }

    override fun getColorRes(): Int {
        return SelectorDefaults.getInitialOffset(this)
    }

    override fun height(): Int {
        return SelectorDefaults.getItemHeight(this)
    }

    /**
     * The context argument is ignored, and the string is read through
     * AppContextHolder.application.
     */
    override fun title(context: Context): String {
        return AppContextHolder.application.getString(SelectorStringIds.spaceTitleRes())
    }
}
