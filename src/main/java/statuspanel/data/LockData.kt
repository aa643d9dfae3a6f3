/*
 * Represents the lock entry of the status panel, holding whether the meeting is shown as locked
 * and whether it may be edited, and creates its holder view.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import com.ss.android.vc.meeting.module.statuspanel.view.holders.LockedHolder
import statuspanel.StatusPanelActions
import params.ParamsBase

/**
 * No defaults exist here, so all three flags must be passed when the item is built.
 */
class LockData(override val visible: Boolean, val locked: Boolean, val editable: Boolean) : ParamsBase(), StatusPanelItem {
    override val type: StatusPanelItemType
        get() = StatusPanelItemType.Lock

    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return LockedHolder(context, statusPanelActions)
    }

    /**
     * Hands ParamsBase the three flags in constructor order; a field added later must be listed
     * here to appear in the array.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(visible, locked, editable)
    }
}
