/*
 * Handles the restore option from a list item's menu by logging the item's shortened token, asking
 * the cached repo's view model to restore it, and then dispatching a recover record tagged as a
 * long-press action.
 */
package recover

import android.content.Context

import app.common.MmLogger

import com.ss.android.lark.mm.module.listv2.ui.container.menu.base.MmMenuActionEvent
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.util.AldeNixListPageType
import com.ss.android.lark.mm.module.listv2.vm.AldeNixListEvent2
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import com.ss.android.lark.mm.module.listv2.vm.DalbeLixViewModel
import com.ss.android.lark.mm.utils.StringShortenUtil

import dalbelix.DalbeLixRepoCache

import menuaction.MenuActionHandler
import menucallback.MenuCallback

class RecoverMenuAction : MenuActionHandler {

    override fun handleRecover(
        tabType: AldeNixTabType,
        pageType: AldeNixListPageType,
        item: MmListItem,
        event: MmMenuActionEvent,
        callback: MenuCallback,
        context: Context,
    ) {
        // Only a shortened form of the object token is written to the log.
        MmLogger.logInfo("ZalbeTec", "handle recover, token=${StringShortenUtil.shorten(item.objectToken)}")
        // If no repo is cached or it has no view model, the safe calls skip the restore event
        // without throwing.
        DalbeLixRepoCache.currentRepo?.viewModel?.handleEvent(
            AldeNixListEvent2.Restore(item.objectToken)
        )
        // This runs after the restore event, even when that event was skipped.
        dispatchRecover(item, "long_press_recover", pageType)
    }

}
