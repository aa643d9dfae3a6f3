/*
 * Shows the vote chatter list dialog according to the VoteChatterListUIState of a
 * VoteChatterListViewModel. Every show state rebuilds the dialog: any held one is detached and
 * dismissed, then a pad or phone variant is created and shown. A hide state dismisses the held
 * dialog with its listener still attached. User dismissal and back presses both end in
 * viewModel.hideDialog. Scene listener registration follows the view's lifetime, from init to
 * onDestroy.
 */
package uservote

import android.view.ViewGroup
import app.meeting.scene.SceneListenerHelper
import com.ss.android.vc.common.utils.VcDeviceUtils
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteChatterListUIState
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.VoteChatterListViewModel
import fullscreen.BackPressable
import mvp.ViewModelPresenter
import ui.callback.MeetingControl
import votechatter.PadVoteChatterListDialog
import votechatter.VoteChatterListDialog

class VoteChatterListView(meetingId: String,
                          participantId: String,
                          container: ViewGroup?,
                          meetingViewHost: MeetingControl?) :
    ViewModelPresenter<VoteChatterListViewModel, VoteChatterListUIState>(meetingId, participantId, VoteChatterListViewModel(meetingId, participantId), container, meetingViewHost), BackPressable {

    private var dialog: BaseDialog? = null

    init {
        meetingViewHost?.activity?.also {
            SceneListenerHelper.addSceneListener(it, this)
        }
    }

    override fun onUiStateChanged(uiState: Any?) {
        if (uiState !is VoteChatterListUIState) {
            return
        }

        if (uiState.isShow) {
            val newDialog: BaseDialog

            // With no host activity the show state is ignored, and any held dialog stays open.
            val activity = meetingViewHost?.activity ?: return
            // A dialog already held is closed, without telling the view model, before the new
            // state's dialog is built.
            dialog?.dismissListener = null
            dialog?.dismiss()
            // Pad devices get a PadVoteChatterListDialog and other devices get a
            // VoteChatterListDialog; both are shown with the current time.
            if (VcDeviceUtils.isPad()) {
                newDialog = PadVoteChatterListDialog(activity, getUiState(), getCreatingId(), key)
                newDialog.showAnimated(System.currentTimeMillis())
                SceneListenerHelper.removeSceneListener(activity, newDialog)
            } else {
                newDialog = VoteChatterListDialog(activity, getUiState(), getCreatingId(), key)
                newDialog.showAnimated(System.currentTimeMillis())
                SceneListenerHelper.removeSceneListener(activity, newDialog)
            }

            dialog = newDialog
            // The listener is attached only after showAnimated and after the dialog is stored, so
            // a close from then on asks the view model to hide.
            newDialog.dismissListener = object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss() {
                    viewModel.hideDialog()
                }
            }
        } else {
            // Unlike a rebuild, this path leaves the dismiss listener attached.
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onBackPressed(): Boolean {
        return viewModel.hideDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        meetingViewHost?.activity?.also {
            SceneListenerHelper.removeSceneListener(it, this)
        }
        // Teardown dismisses any held dialog after this view leaves the activity's scene
        // listeners.
        dialog?.dismiss()
        dialog = null
    }
}
