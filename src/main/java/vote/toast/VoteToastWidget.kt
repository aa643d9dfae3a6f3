/*
 * Turns each VoteToastUIState that carries a normalToast into a toast through ToastUtils. No
 * handle is kept, so nothing here closes it.
 */
package vote.toast

import com.ss.android.vc.common.utils.ToastUtils
import com.ss.vc.core.inmeeting.module.vote.uistate.toast.VoteToastUIState
import mvp.UiStatePresenter
import ui.callback.MeetingControl

class VoteToastWidget(
    name: String,
    alias: String,
    state: VoteToastUIState,
    meetingControl: MeetingControl,
) : UiStatePresenter<VoteToastUIState>(name, alias, state, null, meetingControl) {

    companion object {
        private const val TAG = "VoteLoadingToast"
    }

    override fun onUiStateChanged(uiState: Any?) {
        if (uiState is VoteToastUIState) {
            uiState.normalToast?.let {
                // A null duration becomes 3000L.
                val duration: Long = it.duration ?: 3000L
                val msg = it.msg as? Int
                // The toast is skipped entirely unless msg is an Int.
                if (msg != null) {
                    val icon = it.icon as? Int
                    // An Int icon picks the icon call. Otherwise the toast shows with only msg and
                    // duration.
                    if (icon != null) {
                        ToastUtils.showResToastWithIcon(icon, msg, duration)
                    } else {
                        ToastUtils.showResToastWithDuration(msg, duration)
                    }
                }
            }
        }
    }
}
