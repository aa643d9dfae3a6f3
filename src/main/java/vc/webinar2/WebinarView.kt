/*
 * Shows the webinar role-change screen: a mask inflated from a view stub, a title saying the host
 * changed or promoted the user, optional rejoin and leave buttons, and a confirm dialog. State
 * arrives through onUiStateChanged from the presenter base, which first shows or hides the mask
 * and then shows or dismisses the dialog from WebinarUIState flags. Clicks go back to the
 * WebinarViewModel or to callbacks carried on the current state. The view fields stay null until
 * initViews has run, and onStart rebuilds the dialog against the current activity.
 */
package vc.webinar2

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import ui.callback.MeetingControl
import com.norriren.component.ui.dialog.LKUIDialog
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VCDialogUtils
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.VcViewUtils
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.webinar.WebinarUIState
import com.ss.vc.core.inmeeting.module.webinar.WebinarViewModel
import dialogs.dismissLKUIDialogFullyWithPip
import drawable.createButtonStateList
import drawable.dangerTextTint
import drawable.neutralIconStateList
import drawable.redStateSelector
import mvp.ViewModelPresenter
import app.fragment.observer.ActivityStack

class WebinarView(meetingId: String, userId: String, container: ViewGroup?, callback: MeetingControl) : ViewModelPresenter<WebinarViewModel, WebinarUIState>(meetingId, userId, WebinarViewModel(meetingId, userId), container, callback) {

    companion object {
        private val TAG = "WebinarView"
    }

    /**
     * Null means no dialog is up; showConfirmDialog only builds one while this is null, so
     * repeated state updates never stack dialogs.
     */
    private var confirmDialog: LKUIDialog? = null
    private var maskView: View? = null
    private var backIcon: View? = null
    private var roleChangeTitle: LineHeightTextView? = null
    private var rejoinButton: LineHeightTextView? = null
    private var leaveButton: LineHeightTextView? = null

    private fun hideButtons() {
        rejoinButton?.visibility = View.GONE
        leaveButton?.visibility = View.GONE
    }

    private fun showConfirmDialog() {
        if (confirmDialog == null) {
            // Skips creating the dialog when there is no activity or it is no longer valid; it is
            // built again on start if the state still asks for it.
            val ctx = activity?.run {
                if (VcCommonUtils.isActivityValid(this)) this else null
            } ?: return
            confirmDialog = VCDialogUtils.showWithTitleAndMessage(
                ctx,
                VcCommonUtils.getString(R.string.View_G_HostInviteYouPanelist),
                2,
                VcCommonUtils.getString(R.string.View_G_PanelistCanDo),
                R.string.View_G_ContinueAsAttendee, createCancelListener(),
                R.string.View_G_ChangeToPanelist, createAgreeListener(),
                false
            )
        }
    }

    /**
     * Both listeners read uiState when clicked, not when set, so a state change between showing
     * and clicking changes what is sent.
     */
    private fun showRoleChangeButtons() {
        viewModel.setHandRaised(uiState.changeToAudience)
        rejoinButton?.visibility = View.VISIBLE
        rejoinButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // With changeToAudience true this asks for WEBINAR_ATTENDEE, otherwise
                // PARTICIPANT, and passes the same flag along.
                viewModel.updateRole(
                    if (uiState.changeToAudience) ParticipantMeetingRole.WEBINAR_ATTENDEE else ParticipantMeetingRole.PARTICIPANT,
                    uiState.changeToAudience
                )
            }
        })
        leaveButton?.visibility = View.VISIBLE
        leaveButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                viewModel.setAudioEnabled(uiState.changeToAudience)
            }
        })
    }

    private fun showHostChangedTitle() {
        Logger.logInfo(TAG, "[uiState.changeToAudience]", "")
        roleChangeTitle?.visibility = View.VISIBLE
        roleChangeTitle?.text = VcCommonUtils.getString(R.string.View_G_HostHadChangedYou)
    }

    private fun showHostPromotedTitle() {
        Logger.logInfo(TAG, "[changeToWebinarParticipant]", "")
        roleChangeTitle?.visibility = View.VISIBLE
        roleChangeTitle?.text = VcCommonUtils.getString(R.string.View_G_HostHadPromotedYou)
    }

    /**
     * dialog -> 继续观看
     */
    private fun createCancelListener(): DialogInterface.OnClickListener {
        return object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                uiState.onClickCancel?.invoke()
            }
        }
    }

    /**
     * dialog ->成为演示者
     */
    private fun createAgreeListener(): DialogInterface.OnClickListener {
        return object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                uiState.onClickAgree?.invoke()
            }
        }
    }

    /**
     * The field is cleared even when no dialog existed, so the next showConfirmDialog always
     * builds a new one.
     */
    private fun dismissConfirmDialog() {
        confirmDialog?.run {
            dismissLKUIDialogFullyWithPip()
        }
        confirmDialog = null
    }

    private fun initViews() {
        // maskView doubles as the "already inflated" flag, so the stub is inflated and the views
        // looked up only on the first call.
        if (maskView == null) {
            VcViewUtils.inflateViewStub(container?.findViewById<ViewStub>(R.id.stub_webinar_mask))
            maskView = container?.findViewById(R.id.webinarMask)
            backIcon = container?.findViewById(R.id.webinar_icon_back)
            (backIcon as ImageView).imageTintList = neutralIconStateList()
            roleChangeTitle = container?.findViewById(R.id.role_change_title)
            rejoinButton =
                container?.findViewById(R.id.webinar_rejoin_meeting)
            rejoinButton?.background = createButtonStateList()
            leaveButton =
                container?.findViewById(R.id.webinar_leave_meeting)
            leaveButton?.background = redStateSelector()
            leaveButton?.setTextColor(dangerTextTint())
            backIcon?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // The back icon uses the top activity from ActivityStack at click time and
                    // sends it to the view model only if that activity is still valid.
                    var activity = ActivityStack.getTopActivity()
                    if (VcCommonUtils.isActivityValid(activity)) {
                        viewModel.sendToModel(activity)
                    }
                }
            })
        }
    }

    fun show() {
        Logger.logInfo(TAG, "[visible]", "")
        initViews()
        // Buttons are hidden on every show; onUiStateChanged shows them again right after when
        // showRoleChangeFail is set.
        hideButtons()
        if (uiState.changeToAudience) {
            showHostChangedTitle()
        } else {
            showHostPromotedTitle()
        }
        maskView?.visibility = View.VISIBLE
    }

    /**
     * Only the mask is hidden; title and button visibility stay as they were until the next show.
     */
    fun hide() {
        Logger.logInfo(TAG, "[gone]", "")
        maskView?.visibility = View.GONE
    }

    override fun onStart() {
        // A dialog that already exists is rebuilt first; the check below then creates one only if
        // none exists and the state still asks for it.
        resetConfirmDialog()
        if (uiState?.showConfirmDialog == true) {
            showConfirmDialog()
        }
    }

    fun resetConfirmDialog() {
        // Acts only when a dialog exists: it is dismissed and built again for the current
        // activity, and if that activity is invalid the field stays null.
        confirmDialog?.run {
            dismissLKUIDialogFullyWithPip()
            confirmDialog = null
            showConfirmDialog()
        }
    }

    override fun onUiStateChanged(state: Any?) {
        // Any other state type is ignored.
        if (state !is WebinarUIState) return

        if (state.stubShow) {
            show()
            // For example, with stubShow and showRoleChangeFail both true, show() hides the
            // buttons and sets the title from changeToAudience, then this branch makes both
            // buttons visible and leaves that title.
            if (state.showRoleChangeFail) {
                showRoleChangeButtons()
            } else if (state.changeToAudience) {
                showHostChangedTitle()
            } else {
                showHostPromotedTitle()
            }
        } else {
            hide()
        }
        // dialog
        if (state.showConfirmDialog) {
            showConfirmDialog()
        } else {
            dismissConfirmDialog()
        }
    }

}
