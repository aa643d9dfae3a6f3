/*
 * Logs a share type, then passes it to each listener registered on the ListenerHost base, bound to
 * one meeting session.
 */
package vc.viewmode

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.mvp.ListenerHost
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.impl.Logger

class SpeakerMainWindowService(meetingSession: MeetingSession) :
    ListenerHost<ShareTypeListener>(meetingSession) {

    fun dispatchShareType(shareType: ViewModeControl.ShareType) {
        Logger.t(TAG, "[notify]", "shareType=" + shareType)
        // Listeners are called synchronously in the order getListeners yields them, always with a
        // non-null value.
        for (listener in getListeners()) {
            listener.onShareTypeChanged(shareType)
        }
    }

    companion object {
        private val TAG = "SpeakerMainWindowService"
    }
}
