/*
 * Shows the list of all votes in a VoteListDialog driven by VoteListUIState, with this view
 * registered as a scene listener on the host activity from init until onDestroy. While the dialog
 * is open, each visible state feeds its list holder. An initial list is loaded when voteMoreList
 * is null; otherwise the extra page is added, both with lastSeqId. With no matching dialog, a new
 * one is built. Its dismissal and the back key both call hide, and a hidden state dismisses it.
 */
package uservote

import android.view.ViewGroup
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteListUIState
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.VoteListViewModel
import com.ss.android.vc.meeting.basedialog.BaseDialog2
import app.meeting.scene.SceneListenerHelper
import fullscreen.BackPressable
import mvp.ViewModelPresenter
import ui.callback.MeetingControl
import vc.vote.VoteStatisticListViewHolder
import app.vote2.VoteListDialog

/**
 * 全部投票列表视图
 */
internal class VoteListView(key: String, creatingId: String, mainContainer: ViewGroup?, meetingViewHost: MeetingControl?) : ViewModelPresenter<VoteListViewModel, VoteListUIState>(
    key, creatingId, VoteListViewModel(key, creatingId), mainContainer, meetingViewHost
), BackPressable {
    //全部投票列表弹窗
    private var dialog: BaseDialog2? = null

    init {
        val activity = meetingViewHost?.getActivity()
        activity?.apply { SceneListenerHelper.addSceneListener(this, this@VoteListView) }
    }

    override fun onBackPressed(): Boolean {
        return viewModel.hide()
    }

    override fun onUiStateChanged(data: Any?) {
        if (data !is VoteListUIState) return
        val uiState = data

        if (uiState.isShow) {
            val content = (dialog as? VoteListDialog)?.getContent()
            (content as? VoteStatisticListViewHolder)?.apply {
                if (uiState.voteMoreList == null) {
                    onVoteListLoaded(uiState.voteList, uiState.lastSeqId)
                } else {
                    updateVoteList(uiState.voteMoreList, uiState.lastSeqId)
                }
                return
            }

            val activity = meetingViewHost?.getActivity() ?: return

            val dialog = VoteListDialog(activity, uiState, creatingId, key)
            dialog.onDelayShow(System.currentTimeMillis())
            // The new dialog is taken off the activity's scene listeners right after creation,
            // while this view stays registered.
            SceneListenerHelper.removeSceneListener(activity, dialog)
            this.dialog = dialog
            this.dialog?.setDismissListener {
                viewModel.hide()
            }
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in init, using the activity the host returns at destroy time.
        meetingViewHost?.getActivity()?.apply { SceneListenerHelper.removeSceneListener(this, this@VoteListView) }
        this.dialog?.dismiss()
        this.dialog = null
    }
}
