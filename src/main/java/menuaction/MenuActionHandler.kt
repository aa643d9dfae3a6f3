/*
 * Defines a menu entry's action through defaults that chain: handle forwards every argument to
 * handleRecover, whose default does nothing, so an implementation overrides whichever one it
 * needs. The reporting methods all end in reportMenuClick, which sends one list click event
 * carrying the click type, the page type and the item's hit point context.
 */
package menuaction

import android.content.Context
import com.ss.android.lark.mm.module.listv2.ui.container.menu.base.MmMenuActionEvent
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.util.AldeNixListPageType
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import com.ss.android.lark.statistics.Statistics
import menucallback.MenuCallback
import org.json.JSONObject

/**
 * What a long-press menu entry of a minutes list item does. The menu calls [handle]; an entry
 * does its work there, or in [handleRecover] (which [handle] falls back on). [dispatchRecover] and
 * [trackRemoveClick] report the click on the entry.
 */
interface MenuActionHandler {
    /**
     * The parameter names differ from handleRecover's (action vs event, mountLayout vs context),
     * but the values pass through unchanged and in the same order.
     */
    fun handle(
        tabType: AldeNixTabType,
        pageType: AldeNixListPageType,
        item: MmListItem,
        action: MmMenuActionEvent,
        callback: MenuCallback,
        mountLayout: Context,
    ) = handleRecover(tabType, pageType, item, action, callback, mountLayout)

    fun handleRecover(
        tabType: AldeNixTabType,
        pageType: AldeNixListPageType,
        item: MmListItem,
        event: MmMenuActionEvent,
        callback: MenuCallback,
        context: Context,
    ) {
    }

    /** Reports the click on the recover entry ([clickType], such as "long_press_recover"). */
    fun dispatchRecover(item: MmListItem, clickType: String, pageType: AldeNixListPageType) =
        reportMenuClick(item, clickType, pageType)

    /** Reports the click on the remove entry ([clickType], such as "long_press_remove"). */
    fun trackRemoveClick(item: MmListItem, clickType: String, pageType: AldeNixListPageType) =
        reportMenuClick(item, clickType, pageType)

    /** The list's click event, with the record's common params. */
    fun reportMenuClick(item: MmListItem, clickType: String, pageType: AldeNixListPageType) {
        val params = JSONObject()
            .put("click", clickType)
            .put("page_type", pageType.value)
        // The item's hit point context adds the common params before sending. For example, a
        // recover click sends click=long_press_recover and page_type set to that page type's
        // value.
        Statistics.sendEvent("vc_minutes_list_click", item.hitPointContext.fill(params))
    }
}
