package com.ss.android.vc.meeting.module.connection.connectstate

import meeting.MeetingSessionManager

/** The connection-state observers of the meeting in progress. */
object ConnectStateListeners {
    /** Stops telling [observer] of the current meeting's connection states. */
    @JvmStatic
    fun removeConnectStateListener(observer: WeakNetStrategyObserver?) {
        MeetingSessionManager.getInstance().getCurrentMeeting()?.getVcRootControl()
            ?.getConnectionStateControl()?.removeObserver(observer)
    }
}
