/*
 * Shows the published result of one vote in a pad or phone result dialog, keyed by the vote id
 * from the state's voteDetail. This view is registered as a scene listener on the host activity
 * until onDestroy. A visible state opens a dialog only when a vote id exists and no dialog is
 * showing. A hidden state clears the dialog's dismiss listener before dismissing it. A user
 * dismissal and the back key both end in the view model's dismiss.
 */
package uservote

import android.view.ViewGroup
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.meeting.basedialog.BaseDialog3
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.VotePublishViewModel
import app.meeting.scene.SceneListenerHelper
import fullscreen.BackPressable
import mvp.ViewModelPresenter
import ui.callback.MeetingControl
import vote.dialog3.VoteResultDialog
import vote.dialog3.VoteResultPadDialog

/**
 * 发布投票结果视图
 */
internal class VotePublishView(key: String, creatingId: String, mainContainer: ViewGroup?, meetingViewHost: MeetingControl?) : ViewModelPresenter<VotePublishViewModel, VoteDetailUIState>(
    key, creatingId, VotePublishViewModel(key, creatingId), mainContainer, meetingViewHost
), BackPressable {
    //发布投票结果弹窗
    private var dialog: BaseDialog3? = null

    init {
        val activity = meetingViewHost?.getActivity()
        activity?.apply { SceneListenerHelper.addSceneListener(this, this@VotePublishView) }
    }

    override fun onBackPressed(): Boolean {
        return viewModel.dismiss()
    }

    override fun onUiStateChanged(data: Any?) {
        if (data !is VoteDetailUIState) return
        val uiState = data
        //uiState.voteDetail为null时忽略弹窗
        val voteDetail = uiState.voteDetail
        val voteId = voteDetail?.voteInfo?.voteId


        if (uiState.isShow) {
            if (voteId == null) return
            // A visible state arriving while a dialog shows is ignored, so the open dialog keeps
            // the vote id it was built with.
            if (dialog?.isShowing() == true) {
                return
            }

            val activity = meetingViewHost?.getActivity() ?: return

            if (DeviceUtils2.isPad()) {
                val voteResultPadDialog = VoteResultPadDialog(activity, meetingContext, voteId, creatingId, key)
                // The listener is set before onDelayShow, so a user dismissal runs through
                // onBackPressed to viewModel.dismiss.
                voteResultPadDialog.setDismissListener { onBackPressed() }
                voteResultPadDialog.onDelayShow(System.currentTimeMillis())
                SceneListenerHelper.removeSceneListener(activity, voteResultPadDialog)
                dialog = voteResultPadDialog
            } else {
                val halfVoteResultDialog = VoteResultDialog(activity, meetingContext, voteId, creatingId, key)
                halfVoteResultDialog.setDismissListener { onBackPressed() }
                halfVoteResultDialog.onDelayShow(System.currentTimeMillis())
                SceneListenerHelper.removeSceneListener(activity, halfVoteResultDialog)
                dialog = halfVoteResultDialog
            }
        } else {
            Logger.logInfo(TAG, "[build]", "isShow=false")
            if (dialog != null) {
                (dialog as? VoteResultPadDialog)?.setDismissListener(null)
                (dialog as? VoteResultDialog)?.setDismissListener(null)
                dialog?.dismiss()
            }
            // The field is reset even when no dialog existed, leaving the next visible state free
            // to build one.
            dialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        meetingViewHost?.getActivity()?.apply { SceneListenerHelper.removeSceneListener(this, this@VotePublishView) }
        if (dialog != null) {
            (dialog as? VoteResultPadDialog)?.setDismissListener(null)
            (dialog as? VoteResultDialog)?.setDismissListener(null)
            dialog?.dismiss()
        }
        dialog = null
    }

    companion object {
        /**
         * Tag used when logging hidden states.
         */
        private val TAG: String = "VotePublishView"
    }
}
