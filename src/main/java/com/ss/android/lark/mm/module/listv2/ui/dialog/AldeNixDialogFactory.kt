/*
 * Builds and shows the minutes list's delete confirmation over the top activity, then hands the
 * delete to the current list view model.
 */
package com.ss.android.lark.mm.module.listv2.ui.dialog

import androidx.appcompat.app.AlertDialog
import app.fragment.observer.ActivityStack
import com.ss.android.lark.mm.R
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.vm.AldeNixListEvent2
import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext
import com.ss.android.lark.statistics.Statistics
import dalbelix.DalbeLixRepoCache
import org.json.JSONObject

/** The dialogs of the minutes list. */
object AldeNixDialogFactory {

    /**
     * Asks, over the activity on top, whether to delete the record of [objectToken] ([trashTips]
     * says what becomes of it, when given); on yes the list that shows deletes it, for good when
     * it is in the trash tab. Without an activity there is nothing to ask over.
     */
    @JvmStatic
    fun showMmListDeleteConfirmDialog(
        isOwner: Boolean,
        objectToken: String,
        trashTips: String?,
        hitPointContext: MmHitPointContext,
        tabType: AldeNixTabType,
        onlyNote: Boolean,
    ): AlertDialog? {
        val activity = ActivityStack.getTopActivity() ?: return null
        val fromTrash = tabType == AldeNixTabType.TRASH
        // A non-empty trashTips wins. Otherwise the trash tab gets the delete-forever text
        // whatever isOwner says, an owner gets the move-to-trash text, and anyone else the
        // remove-from-list text. Example: an owner in HOME with null trashTips sees
        // MoveToTrashTips.
        val message = trashTips?.takeIf { it.isNotEmpty() } ?: activity.getString(
            when {
                fromTrash -> R.string.MMWeb_G_DeleteForeverTips
                isOwner -> R.string.MMWeb_G_MoveToTrashTips
                else -> R.string.MMWeb_G_RemoveFromListTips
            }
        )
        // Shown at once; Cancel just dismisses, and the returned dialog is already on screen.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.MMWeb_M_RemoveButton)
            .setMessage(message)
            .setNegativeButton(R.string.MMWeb_G_Cancel, null)
            .setPositiveButton(R.string.MMWeb_G_Confirm) { _, _ ->
                Statistics.sendEvent("vc_minutes_list_click", hitPointContext.fill(JSONObject().put("click", "delete_confirm")))
                // The click event is sent first, so it is counted even when no repo or view model
                // is current and nothing is deleted.
                DalbeLixRepoCache.currentRepo?.viewModel?.handleEvent(
                    AldeNixListEvent2.Delete(objectToken, fromTrash, onlyNote)
                )
            }
            .show()
    }
}
