/*
 * Shows or hides a toast with an action button, driven by VoteCheckToastUIState values that arrive
 * through onUiStateChanged. A state that holds a checkToast replaces any shown toast with a new
 * one on the top activity, and its button goes to CheckToastActionListener. A state without a
 * checkToast closes the toast. The toast field is what lets each later state and onDestroy close
 * the one on screen.
 */
package vote.toast

import app.fragment.observer.ActivityStack
import com.norriren.component.universe_design.toast.ToastApi
import com.ss.android.lark.utils.UIHelper
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.ToastUtils
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.vote.uistate.toast.VoteCheckToastUIState
import mvp.UiStatePresenter
import ui.callback.MeetingControl

class VoteCheckToastWidget(
    name: String,
    alias: String,
    state: VoteCheckToastUIState,
    meetingControl: MeetingControl,
) : UiStatePresenter<VoteCheckToastUIState>(name, alias, state, null, meetingControl) {

    companion object {
        private const val TAG = "VoteCheckToast"
    }

    private var toast: ToastApi? = null

    override fun onUiStateChanged(uiState: Any?) {
        if (uiState is VoteCheckToastUIState) {
            val checkToast = uiState.checkToast
            if (checkToast != null) {
                // The old toast is closed before the field is overwritten, so it is not left
                // showing with no handle.
                toast?.cancel()
                val curActivity = ActivityStack.getTopActivity()
                if (curActivity != null) {
                    Logger.logInfo(TAG, "[show]", "")
                    val toastMsg: String =
                        VcCommonUtils.getString((checkToast.toast as? Int) ?: 0)
                    toast = ToastUtils.showUdToastWithAction(
                        curActivity,
                        toastMsg,
                        UIHelper.getString(R.string.View_G_ViewClick),
                        CheckToastActionListener(checkToast),
                        5000L
                    )
                    toast?.show()
                    // Returning here skips the cancel path below.
                    return
                }
            }
            // This is reached when checkToast is null or no activity is on top. The field is
            // cleared so a later call does not cancel a stale toast.
            Logger.logInfo(TAG, "[cancel]", "")
            toast?.cancel()
            toast = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logInfo(TAG, "[onDestroy]", "")
        // Cancelled after super.onDestroy(), so a toast still showing is closed when the widget is
        // destroyed.
        toast?.cancel()
        toast = null
    }
}
