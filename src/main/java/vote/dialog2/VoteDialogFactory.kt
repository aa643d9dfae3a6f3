/*
 * Picks which max-pick-number dialog to build: tablets get the pad-styled VotePadMaxPickerDialog,
 * other devices get the half-screen VoteMaxPickerDialog, and both receive the same arguments
 * unchanged.
 */
package vote.dialog2

import android.app.Activity
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.meeting.basedialog.BaseDialog3
import com.ss.android.vc.meeting.module.vote.create.VoteOptionCallbacks
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState

object VoteDialogFactory {

    fun create(activity: Activity, minNum: Int, maxNum: Int, listener: VoteOptionCallbacks.OnMaxPickNumSelectListener, uiState: VoteCreateUIState?, meetingId: String, stateTag: String): BaseDialog3 {
        // The return type is BaseDialog3, so callers handle both variants alike.
        return if (DeviceUtils2.isPad()) {
            VotePadMaxPickerDialog(activity, minNum, maxNum, listener, uiState, meetingId, stateTag)
        } else {
            VoteMaxPickerDialog(activity, minNum, maxNum, listener, uiState, meetingId, stateTag)
        }
    }
}
