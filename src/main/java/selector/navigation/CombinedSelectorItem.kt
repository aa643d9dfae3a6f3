/*
 * Builds one selector entry that stands for two wrapped entries. It shows when either wrapped item
 * is visible. Every other value is fixed or comes from shared defaults, without asking the wrapped
 * items.
 */
package selector.navigation

import android.content.Context

import app.runtime2.AppContextHolder
import app.ui4.UserComponent
import com.bytedance.ee.bear.wikiv2.R
import com.bytedance.ee.util.ui.ScreenUtils

open class CombinedSelectorItem(private val spaceItem: SelectorItem,
                                private val wikiItem: SelectorItem): SelectorItem {

    override fun isVisible(userComponent: UserComponent): Boolean {
        // Short-circuits, so wikiItem is only queried when spaceItem reports that it is not
        // visible.
        return spaceItem.isVisible(userComponent) || wikiItem.isVisible(userComponent)
    }

    override fun getWeight(): Float {
        return 14f
    }

    override fun getIconRes(): Int {
        return -1
    }

    override fun getColorRes(): Int {
        return SelectorDefaults.getInitialOffset(this)
    }

    override fun height(): Int {
        return ScreenUtils.dpToPx(44)
    }

    override fun title(context: Context): String {
        return AppContextHolder.application.getString(R.string.LarkCCM_CM_Drive_Header)
    }
}
