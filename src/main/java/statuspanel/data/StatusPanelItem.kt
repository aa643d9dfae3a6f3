/*
 * Defines the contract each status panel entry meets: a fixed item type, a visibility flag, and a
 * factory for the holder view that renders it.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import statuspanel.StatusPanelActions

interface StatusPanelItem {
    val type: StatusPanelItemType
    val visible: Boolean
    fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView
}
