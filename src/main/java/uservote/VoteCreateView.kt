/*
 * Presents the vote-creation dialog from VoteCreateViewModel's UI state. A visible state either
 * pushes new vote info into the dialog already open or builds a pad or phone variant. A hidden
 * state dismisses the dialog. The back key and the dialog's dismiss listener both call the view
 * model's hide, so closing is expected to return here as a later state rather than being handled
 * directly.
 */
package uservote

import android.view.ViewGroup
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.meeting.basedialog.BaseDialog2
import com.ss.android.vc.meeting.module.vote.create.VoteOptionCallbacks
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.VoteCreateViewModel
import fullscreen.BackPressable
import mvp.ViewModelPresenter
import ui.callback.MeetingControl
import vote.dialog2.VoteCreateDialog
import vote.dialog2.VotePadCreateDialog

/**
 * 创建投票视图
 */
internal class VoteCreateView(key: String, creatingId: String, mainContainer: ViewGroup?, meetingViewHost: MeetingControl?) : ViewModelPresenter<VoteCreateViewModel, VoteCreateUIState>(
    key, creatingId, VoteCreateViewModel(key, creatingId), mainContainer, meetingViewHost
), BackPressable {
    //创建投票弹窗
    private var dialog: BaseDialog2? = null

    override fun onBackPressed(): Boolean {
        return viewModel.hide()
    }

    override fun onUiStateChanged(data: Any?) {
        if (data !is VoteCreateUIState) return
        val uiState = data

        if (uiState.isShow) {
            if (dialog != null) {
                // While a dialog exists, a visible state without voteInfo is ignored.
                val voteSetting = uiState.voteInfo ?: return

                // Only one of the two casts matches, depending on which variant was built, so the
                // update reaches exactly that dialog's content.
                val content = (dialog as? VotePadCreateDialog)?.getContent()
                (content as? VoteOptionCallbacks)?.updateVoteInfo(uiState.ongoingVoteId, voteSetting)
                (dialog as? VoteCreateDialog)?.createView?.updateVoteInfo(uiState.ongoingVoteId, voteSetting)
                return
            }

            val activity = meetingViewHost?.getActivity() ?: return

            // DeviceUtils2.isPad picks the variant. Each gets the current time through onDelayShow
            // before being stored in the field.
            this.dialog = if (DeviceUtils2.isPad()) {
                val dialog = VotePadCreateDialog(activity, meetingContext, creatingId, key)
                dialog.onDelayShow(System.currentTimeMillis())
                dialog
            } else {
                val dialog = VoteCreateDialog(activity, meetingContext, creatingId, key)
                dialog.onDelayShow(System.currentTimeMillis())
                dialog
            }
            // A user dismissal goes to hide, so a following hidden state clears the field in the
            // else branch.
            dialog!!.setDismissListener(object : BaseDialog2.BaseDialogDismissListener {
                override fun onDismiss() {
                    viewModel.hide()
                }
            })
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the presenter.
        this.dialog?.dismiss()
        this.dialog = null
    }
}
