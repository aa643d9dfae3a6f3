/*
 * Shows or hides a loading toast as VoteLoadingToastUIState values arrive through
 * onUiStateChanged. When isShow is true, the held toast is closed and a new one is built by
 * ToastHelper in the meeting view host's context. Any other isShow value, null included, closes
 * the toast and clears the field. onDestroy closes it as well.
 */
package vote.toast

import com.norriren.component.universe_design.toast.ToastApi
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.vote.uistate.toast.VoteLoadingToastUIState
import loading.toast.ToastHelper
import mvp.UiStatePresenter
import ui.callback.MeetingControl

class VoteLoadingToastWidget(
    name: String,
    alias: String,
    state: VoteLoadingToastUIState,
    meetingControl: MeetingControl,
) : UiStatePresenter<VoteLoadingToastUIState>(name, alias, state, null, meetingControl) {

    companion object {
        private const val TAG = "VoteLoadingToast"
    }

    private var toast: ToastApi? = null

    override fun onUiStateChanged(uiState: Any?) {
        if (uiState is VoteLoadingToastUIState) {
            if (uiState.isShow == true) {
                toast?.cancel()
                // If the host or its context is null, the old toast is already closed but stays in
                // the field, and no new toast appears.
                getMeetingViewHost()?.let {
                    it.context?.let { context ->
                        toast = ToastHelper.buildToast(context, (uiState.msg as? Int) ?: 0)
                        Logger.logInfo(TAG, "[show]", "")
                        toast?.show()
                    }
                }
            } else {
                Logger.logInfo(TAG, "[cancel]", "")
                toast?.cancel()
                toast = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logInfo(TAG, "[onDestroy]", "")
        toast?.cancel()
        toast = null
    }
}
