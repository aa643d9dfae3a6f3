/*
 * Describes the livestream entry of the status panel, with visibility, enabled and pinned flags
 * and a live count, and creates the holder view that displays it.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import com.ss.android.vc.meeting.module.statuspanel.view.holders.LivestreamHolder
import statuspanel.StatusPanelActions
import params.ParamsBase

/**
 * Only liveCount has a default, zero, so every other value must be given at construction.
 */
class LivingData(
    override val visible: Boolean,
    val enabled: Boolean,
    val pinned: Boolean,
    val liveCount: Int = 0
) : ParamsBase(), StatusPanelItem {
    override val type: StatusPanelItemType
        get() = StatusPanelItemType.Living

    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return LivestreamHolder(context, statusPanelActions)
    }

    /**
     * Supplies visible, enabled, pinned and liveCount to ParamsBase in constructor order; a new
     * field missing from this array is absent from it.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(visible, enabled, pinned, liveCount)
    }
}
