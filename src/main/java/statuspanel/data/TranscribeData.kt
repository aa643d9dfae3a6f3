package statuspanel.data

import android.content.Context
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import com.ss.android.vc.meeting.module.statuspanel.view.holders.TranscribeHolder
import statuspanel.StatusPanelActions
import params.ParamsBase

/**
 * Shows the transcription entry with visibility and an enabled flag, which defaults to false.
 */
class TranscribeData(override val visible: Boolean, val enabled: Boolean = false) : ParamsBase(), StatusPanelItem {
    override val type: StatusPanelItemType
        get() = StatusPanelItemType.Transcribe

    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return TranscribeHolder(context, statusPanelActions)
    }

    /**
     * Passes visible and enabled to ParamsBase in constructor order; a field added later must also
     * be listed here.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(visible, enabled)
    }
}
