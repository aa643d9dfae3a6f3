/*
 * Fills in conference_id from the session's chat id and session_id from the session. It never
 * overwrites keys that the event already carries.
 */
package meeting.oncall

import app.fragment.presenter.MeetingSession
import org.json.JSONObject
import statistics.intercept.ReportEventMarker
import statistics.intercept.StatisticsInterceptor

/**
 * Adds the meeting a reported event happened in (its conference id and this device's session)
 * to the event's params.
 */
open class OnTheCallInterceptor(protected val session: MeetingSession) :
    StatisticsInterceptor(ReportEventMarker::class) {

    override fun intercept(eventName: String, params: JSONObject?): JSONObject {
        // The passed object itself is filled in and returned; a null params starts a new one.
        val result = params ?: JSONObject()
        session.videoChat?.id?.let { if (!result.has("conference_id")) result.put("conference_id", it) }
        if (!result.has("session_id")) result.put("session_id", session.sessionId)
        return result
    }
}
