/*
 * Builds on the base interceptor: after the conference and session ids are added, it marks the
 * event as host-derived and adds the chat's host id.
 */
package meeting.oncall

import app.fragment.presenter.MeetingSession
import org.json.JSONObject

/**
 * The on-the-call params of a meeting derived from the host's meeting: the meeting's own, and the
 * host's meeting id it was derived from (the host of the video chat).
 */
class OnTheCallDelegate(session: MeetingSession) : OnTheCallInterceptor(session) {
    override fun intercept(eventName: String, params: JSONObject?): JSONObject {
        val result = super.intercept(eventName, params)
        result.put("is_host_derive", true)
        // Skipped when there is no chat or no host id.
        session.videoChat?.hostId?.let { result.put("host_id", it) }
        return result
    }
}
