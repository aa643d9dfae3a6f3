/*
 * Holds the recording entry of the status panel, with webinar, stop support, file owner and
 * local-only flags, and creates the holder view that renders it.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import com.ss.android.vc.meeting.module.statuspanel.view.holders.RecordingItemViewHolder
import statuspanel.StatusPanelActions

/**
 * Generated equality covers all five constructor values, including the nullable fileOwner, where
 * two nulls compare equal.
 */
data class RecordingData(
    override val visible: Boolean,
    val isWebinar: Boolean,
    val supportStop: Boolean,
    val fileOwner: String?,
    val onlyLocalRecording: Boolean
) : StatusPanelItem {
    override val type: StatusPanelItemType
        get() = StatusPanelItemType.Recording

    /**
     * A new holder is returned on every call, built only from the context and shared actions.
     */
    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return RecordingItemViewHolder(context, statusPanelActions)
    }
}
