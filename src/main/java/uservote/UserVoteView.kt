/*
 * Presents a vote detail dialog driven by the VoteDetailUIState of a UserVoteViewModel. Each state
 * change opens a dialog, refreshes the statistics of the one already showing, or closes it. When
 * the user closes the dialog, the call goes through onBackPressed to viewModel.hideDialog, so
 * hiding is asked of the view model rather than done by the dialog alone. The view registers as a
 * scene listener on the host activity in init and unregisters in onDestroy, which also dismisses
 * any held dialog with its dismiss listener detached.
 */
package uservote

import android.view.ViewGroup
import app.meeting.scene.SceneListenerHelper
import com.ss.android.vc.common.utils.VcDeviceUtils
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.android.vc.meeting.basedialog.MeetingDialog
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.UserVoteViewModel
import fullscreen.BackPressable
import mvp.ViewModelPresenter
import ui.callback.MeetingControl
import vote.dialog.PadUserVoteDialog
import vote.dialog.UserVoteDialog
import vote4.UserVoteViewHolder

class UserVoteView(meetingId: String,
                   participantId: String,
                   container: ViewGroup?,
                   meetingViewHost: MeetingControl?) :
    ViewModelPresenter<UserVoteViewModel, VoteDetailUIState>(meetingId, participantId, UserVoteViewModel(meetingId, participantId), container, meetingViewHost), BackPressable {

    companion object {
        private const val TAG = "UserVoteView"
    }

    private var dialog: MeetingDialog? = null

    init {
        meetingViewHost?.activity?.also {
            SceneListenerHelper.addSceneListener(it, this)
        }
    }

    override fun onUiStateChanged(uiState: Any?) {
        if (uiState !is VoteDetailUIState) {
            return
        }

        // A show state without vote detail or vote id is ignored; a hide request still closes.
        val detail = uiState.voteDetail
        val voteId = detail?.voteInfo?.voteId
        if (uiState.isShow) {
            if (detail == null || voteId == null) return
            // While a dialog is up, a further show state only refreshes its statistics; the
            // success flag comes from take() on isVoteSuccess, or is null when that event is null.
            if (dialog?.isShowing == true) {
                val voteSuccessEvent = uiState.isVoteSuccess
                val isSuccess = voteSuccessEvent?.take()
                (dialog as? UserVoteDialog)?.view?.updateVoteStatistic(detail, isSuccess)
                (dialog as? PadUserVoteDialog)?.content?.let {
                    (it as? UserVoteViewHolder)?.updateVoteStatistic(detail, isSuccess)
                }
                return
            }

            val newDialog: MeetingDialog

            // With no host activity no dialog is built, and the stored dialog, which is not
            // showing here, is left as it was.
            val activity = meetingViewHost?.activity ?: return
            // Pad devices get a PadUserVoteDialog and other devices get a UserVoteDialog; both
            // branches wire the same dismiss callback and are shown with the current time.
            if (VcDeviceUtils.isPad()) {
                newDialog = PadUserVoteDialog(activity, getUiState(), voteId, getCreatingId(), key)
                newDialog.dismissListener = object : BaseDialog.BaseDialogDismissListener {
                    override fun onDismiss() {
                        // A user-initiated close becomes a back press, so the view model's
                        // hideDialog decides what happens next.
                        onBackPressed()
                    }
                }
                newDialog.showAnimated(System.currentTimeMillis())
                SceneListenerHelper.removeSceneListener(activity, newDialog)
            } else {
                newDialog = UserVoteDialog(activity, getUiState(), voteId, getCreatingId(), key)
                newDialog.dismissListener = object : BaseDialog.BaseDialogDismissListener {
                    override fun onDismiss() {
                        onBackPressed()
                    }
                }
                newDialog.showAnimated(System.currentTimeMillis())
                SceneListenerHelper.removeSceneListener(activity, newDialog)
            }

            // Kept so that later states can refresh or dismiss this dialog.
            dialog = newDialog
        } else {
            // Listeners are cleared before dismiss so that this close does not run onBackPressed
            // and ask the view model to hide again.
            Logger.logInfo(TAG, "[build]", "isShow=false")
            (dialog as? PadUserVoteDialog)?.dismissListener = null
            (dialog as? UserVoteDialog)?.dismissListener = null
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onBackPressed(): Boolean {
        // The result of hideDialog is returned as the back-press result.
        return viewModel.hideDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Besides unregistering, teardown closes a held dialog the same quiet way a hide state
        // does.
        meetingViewHost?.activity?.also {
            SceneListenerHelper.removeSceneListener(it, this)
        }
        (dialog as? PadUserVoteDialog)?.dismissListener = null
        (dialog as? UserVoteDialog)?.dismissListener = null
        dialog?.dismiss()
        dialog = null
    }
}
