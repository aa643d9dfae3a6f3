package com.ss.android.vc.statistics.event2

import app.fragment.presenter.MeetingSession
import app.meeting.service2.UserComponentContext
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** Reports what a user does during a call (entering or leaving a mode), with the meeting it was in. */
class MeetingOnTheCallEvent2 private constructor() {

    /** Reports [action]; [extra] adds its own parameters. */
    fun trackAction(action: String, meeting: UserComponentContext.Meeting?, extra: Map<String, Any?>?) {
        val params = JSONObject().put("action_name", action)
        meeting?.getMeetingId()?.let { params.put("meeting_id", it) }
        extra?.forEach { (key, value) -> params.put(key, value) }
        Statistics.sendEvent(ON_THE_CALL, params)
    }

    /** A participant's profile was opened during the call [session], from the view named [location]. */
    fun trackOpenUserProfile(session: MeetingSession?, location: String) {
        val params = JSONObject().put("click", "user_profile").put("location", location)
        session?.getMeetingId()?.let { params.put("meeting_id", it) }
        Statistics.sendEvent(ON_THE_CALL, params)
    }

    object Holder {
        @JvmField
        val instance = MeetingOnTheCallEvent2()

        @JvmStatic
        fun getInstance(): MeetingOnTheCallEvent2 = instance
    }

    companion object {
        private const val ON_THE_CALL = "vc_meeting_onthecall_click"
    }
}
