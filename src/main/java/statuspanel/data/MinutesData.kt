/*
 * Represents the minutes entry of the status panel, holding only visibility and an enabled flag,
 * and creates the holder view that shows it.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import com.ss.android.vc.meeting.module.statuspanel.view.holders.MinutesHolder
import statuspanel.StatusPanelActions
import params.ParamsBase

/**
 * Both values are required, since neither has a default.
 */
class MinutesData(override val visible: Boolean, val enabled: Boolean) : ParamsBase(), StatusPanelItem {
    override val type: StatusPanelItemType
        get() = StatusPanelItemType.Minutes

    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return MinutesHolder(context, statusPanelActions)
    }

    /**
     * Gives ParamsBase the two constructor values in order; any new field stays out of the array
     * unless added here.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(visible, enabled)
    }
}
