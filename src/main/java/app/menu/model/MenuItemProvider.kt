/*
 * Contract for adding items to a more-menu. A provider names itself with uniqueKey and delivers
 * its list through the callback instead of returning it.
 */
package app.menu.model

import com.bytedance.ee.menu.base.IMenuDependency
import com.bytedance.ee.menu.base.WebMenuItem

/** Gives the items that a page's more-menu shows, under a key that names the provider. */
interface MenuItemProvider {
    val uniqueKey: String

    /** Hands the items to [callback] (now or later); a null callback asks for nothing. */
    fun fetchMenuItems(dependency: IMenuDependency, callback: ItemsCallback?)

    interface ItemsCallback {
        fun onItemsLoaded(items: List<WebMenuItem>)
    }
}
