/*
 * Handles the retry-upload menu action. It logs the item's token and sends a RetryUploadTask event
 * to the view model of the current repository, with the space data source taken from the tab type
 * and the item's object token as the task token. It then reports the long-press click.
 */
package app.mm.menu

import android.content.Context
import app.common.MmLogger
import com.ss.android.lark.mm.module.listv2.ui.container.menu.base.MmMenuActionEvent
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.util.AldeNixDataConverter
import com.ss.android.lark.mm.module.listv2.util.AldeNixListPageType
import com.ss.android.lark.mm.module.listv2.vm.AldeNixListEvent2
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import dalbelix.DalbeLixRepoCache
import homemenu.MenuActionHandler
import menucallback.MenuCallback

class RetryUploadAction : MenuActionHandler {

    companion object {
        private const val TAG = "ZalbeTec"
    }

    override fun onAction(
        tabType: AldeNixTabType,
        listPageType: AldeNixListPageType,
        item: MmListItem,
        event: MmMenuActionEvent,
        callback: MenuCallback,
        context: Context,
    ) {
        MmLogger.logInfo(TAG, "handle retryUpload, token=${item.objectToken}")

        // The ?. calls skip the event when no repository or view model is current, but the click
        // report below still runs.
        DalbeLixRepoCache.getCurrentRepo()?.getViewModel()?.handleEvent(
            AldeNixListEvent2.RetryUploadTask(
                spaceDataSource = AldeNixDataConverter.getSpaceDataSource(tabType),
                assistTaskToken = item.objectToken,
            ),
        )
        MenuActionHandler@this.reportMenuClick(item, "long_press_retry", listPageType)
    }

}
