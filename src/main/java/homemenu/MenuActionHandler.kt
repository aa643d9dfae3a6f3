/*
 * Connects the program's handle callback to onAction, so an implementer writes only onAction.
 */
package homemenu

import android.content.Context
import com.ss.android.lark.mm.module.listv2.ui.container.menu.base.MmMenuActionEvent
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.util.AldeNixListPageType
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import menucallback.MenuCallback

/** The home menu's name for a minutes list menu action: the program's [menuaction.MenuActionHandler], run by [onAction]. */
interface MenuActionHandler : menuaction.MenuActionHandler {
    fun onAction(
        tabType: AldeNixTabType,
        listPageType: AldeNixListPageType,
        item: MmListItem,
        event: MmMenuActionEvent,
        callback: MenuCallback,
        context: Context,
    )

    /**
     * Passes every argument to the matching onAction parameter in the same order; the parameter
     * names differ, and mountLayout is the Context.
     */
    override fun handle(
        tabType: AldeNixTabType,
        pageType: AldeNixListPageType,
        item: MmListItem,
        action: MmMenuActionEvent,
        callback: MenuCallback,
        mountLayout: Context,
    ) = onAction(tabType, pageType, item, action, callback, mountLayout)
}
