/*
 * Handles the remove entry of a list item's menu. It logs a shortened token, asks for the delete
 * confirmation dialog, and then records a long-press remove click for the page type.
 */
package zalbetec

import android.content.Context
import app.common.MmLogger
import com.ss.android.lark.mm.module.listv2.ui.container.menu.base.MmMenuActionEvent
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.ui.dialog.AldeNixDialogFactory
import com.ss.android.lark.mm.module.listv2.util.AldeNixListPageType
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import com.ss.android.lark.mm.module.listv2.vm.structure.MmListItemType
import com.ss.android.lark.mm.utils.StringShortenUtil
import menuaction.MenuActionHandler
import menucallback.MenuCallback

class RemoveMenuAction : MenuActionHandler {

    override fun handle(
        tabType: AldeNixTabType,
        pageType: AldeNixListPageType,
        item: MmListItem,
        action: MmMenuActionEvent,
        callback: MenuCallback,
        mountLayout: Context
    ) {
        // Only a shortened form of objectToken goes into the log.
        MmLogger.logInfo("ZalbeTec", "handle remove, token=${StringShortenUtil.shorten(item.objectToken)}")
        // The last argument is true only for items whose listItemType is ONLY_NOTE.
        AldeNixDialogFactory.showMmListDeleteConfirmDialog(item.isOwner, item.objectToken,
            item.trashTips, item.hitPointContext, tabType,
            item.listItemType == MmListItemType.ONLY_NOTE)

        // Tracked in this same call, right after the dialog is requested, and tagged
        // long_press_remove.
        trackRemoveClick(item, "long_press_remove", pageType)
    }

}
