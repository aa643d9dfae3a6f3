/*
 * Shows vote results in a VoteDetailDialog driven by VoteDetailUIState, with this view registered
 * as a scene listener on the host activity from init until onDestroy. Each visible state is tried
 * against the open dialog in order. First, a pending initiate-confirm only touches the statistic
 * title. Next, fresh voteDetail is pushed into the statistic content. Only if neither applies is
 * the dialog rebuilt. The back key and the current dialog's dismissal both call closeDetail, and a
 * hidden state or onDestroy dismisses and drops the dialog.
 */
package uservote

import android.view.ViewGroup
import com.ss.android.vc.meeting.basedialog.BaseDialog2
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.VoteDetailViewModel
import app.meeting.scene.SceneListenerHelper
import fullscreen.BackPressable
import mvp.ViewModelPresenter
import ui.callback.MeetingControl
import vote.detail.VoteDetailDialog
import vote3.VoteStatisticDialog

/**
 * 投票结果视图
 */
internal class VoteDetailView(key: String, creatingId: String, mainContainer: ViewGroup?, meetingViewHost: MeetingControl?) : ViewModelPresenter<VoteDetailViewModel, VoteDetailUIState>(
    key, creatingId, VoteDetailViewModel(key, creatingId), mainContainer, meetingViewHost
), BackPressable {
    //投票结果弹窗
    private var dialog: BaseDialog2? = null

    init {
        val activity = meetingViewHost?.getActivity()
        activity?.apply { SceneListenerHelper.addSceneListener(this, this@VoteDetailView) }
    }

    override fun onBackPressed(): Boolean {
        return viewModel.closeDetail()
    }

    override fun onUiStateChanged(data: Any?) {
        if (data !is VoteDetailUIState) return
        val uiState = data

        if (uiState.isShow) {
            //发起了新投票时，通过标题弹窗的newVoteId判断是否是发起者
            val ongoingVoteId = uiState.ongoingVoteId
            if (ongoingVoteId != null) {
                val content = (dialog as? VoteDetailDialog)?.getContent()
                val statisticDialog = content as? VoteStatisticDialog
                // While the confirm flag is true, the state is consumed here even when the ids
                // differ, so it never reaches the detail update or the rebuild below.
                if (statisticDialog != null && uiState.isShowInitiateConfirm == true) {
                    // The title changes only when the new vote is the vote this detail shows.
                    if (uiState.newVoteId == uiState.voteDetail?.voteInfo?.voteId) {
                        statisticDialog.updateTitle(ongoingVoteId)
                    }
                    return
                }
            }

            val voteDetail = uiState.voteDetail
            if (voteDetail != null) {
                val content = (dialog as? VoteDetailDialog)?.getContent()
                val statisticDialog = content as? VoteStatisticDialog
                if (statisticDialog != null) {
                    // The success value is read through take() and handed over with the detail.
                    statisticDialog.onInMeetingInfoUpdate(voteDetail, uiState.isVoteSuccess?.take())
                    return
                }
            }

            val activity = meetingViewHost?.getActivity() ?: return
            // The field is cleared before the old dialog is dismissed, so that dialog's listener
            // fails its identity check and does not call closeDetail for a dialog being replaced.
            val oldDialog = dialog
            dialog = null
            oldDialog?.dismiss()

            val voteDetailDialog = VoteDetailDialog(activity, uiState, creatingId, key)
            voteDetailDialog.onDelayShow(System.currentTimeMillis())
            // Only the new dialog is removed from the activity's scene listeners; this view itself
            // stays registered.
            SceneListenerHelper.removeSceneListener(activity, voteDetailDialog)
            this.dialog = voteDetailDialog
            // A dismissal by any means of the current dialog closes the detail in the view model so
            // later states see isShow false.
            this.dialog?.setDismissListener {
                if (this@VoteDetailView.dialog === voteDetailDialog) {
                    viewModel.closeDetail()
                }
            }
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in init, using the activity the host returns at destroy
        // time.
        meetingViewHost?.getActivity()?.apply { SceneListenerHelper.removeSceneListener(this, this@VoteDetailView) }
        this.dialog?.dismiss()
        this.dialog = null
    }
}
