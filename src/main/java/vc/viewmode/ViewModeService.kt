/*
 * Logs a target view mode, then passes it to each listener registered on the ListenerHost base,
 * bound to one meeting session.
 */
package vc.viewmode

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.mvp.ListenerHost
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.impl.Logger

class ViewModeService(meetingSession: MeetingSession) :
    ListenerHost<ViewModeListener>(meetingSession) {

    fun dispatchViewMode(targetViewMode: ViewModeControl.ViewMode) {
        Logger.t(TAG, "[notify]", "targetViewMode=" + targetViewMode)
        // Listeners are called synchronously in the order getListeners yields them, always with a
        // non-null value.
        for (listener in getListeners()) {
            listener.onViewModeChanged(targetViewMode)
        }
    }

    companion object {
        private val TAG = "ViewModeService"
    }
}
