/*
 * Selector entry for the wiki. It is shown only when the user holds the
 * "common_wiki_node_management" benefit and the scope is ALL or WIKI_ONLY. Weight, color and
 * height come from SelectorDefaults, and the title comes from application string resources.
 */
package selector.navigation

import android.content.Context
import app.runtime2.AppContextHolder
import app.ui4.UserComponent
import com.bytedance.ee.bear.list.selector.SelectorScope
import com.bytedance.ee.bear.wikiv2.R
import strings.SelectorStringIds

open class WikiSelectorOption(
    private val scope: SelectorScope,
    private val checkBenefit: Boolean
) : SelectorItem {

    override fun isVisible(userComponent: UserComponent): Boolean {
        // The benefit check runs before the scope test, so without the benefit the entry stays
        // hidden even for scope ALL. With the benefit, SPACE_ONLY still returns false.
        val hasBenefit = userComponent.getBenefitManager().getBenefitChecker().hasBenefit("common_wiki_node_management")
        if (!hasBenefit) {
            return false
        }
        return scope == SelectorScope.ALL || scope == SelectorScope.WIKI_ONLY
    }

    override fun getWeight(): Float {
        // Weight comes from SelectorDefaults.getCornerRadius and color from getInitialOffset, each
        // looked up with this item passed in.
        return SelectorDefaults.getCornerRadius(this)
    }

    override fun getIconRes(): Int {
        return R.drawable.ud_icon_wiki_colorful
    }

    override fun getColorRes(): Int {
        return SelectorDefaults.getInitialOffset(this)
    }

    override fun height(): Int {
        return SelectorDefaults.getItemHeight(this)
    }

    /**
     * The passed context is not used, and the title is resolved through the application context.
     */
    override fun title(context: Context): String {
        return AppContextHolder.application.getString(SelectorStringIds.wikiTitleRes())
    }
}
