/*
 * Checks the statistics service that each meeting session carries and the interceptors it runs
 * events through. Every test gets a new session with video chat id conf-9 from the shared session
 * manager and finishes it afterwards, so interceptors added in one test stay with that test's
 * session. report changes the JSONObject it is given, so the tests read results from the object
 * they sent.
 */
package statistics.intercept

import com.ss.android.vc.entity.VideoChat
import meeting.MeetingSessionManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.fragment.presenter.MeetingSession

@RunWith(RobolectricTestRunner::class)
class StatisticsServiceTest {
    private lateinit var session: MeetingSession

    @Before
    fun startMeeting() {
        // The video chat's id is what later shows up as conference_id.
        session = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply { id = "conf-9" })
    }

    @After
    fun finishMeeting() {
        // The manager is shared across tests, so each meeting created here is also finished here.
        MeetingSessionManager.getInstance().finishMeeting(session)
    }

    /** Records what it was handed, then hands it on with its own mark. */
    private class Recorder(private val mark: String) : StatisticsInterceptor(ReportEventMarker::class) {
        var seen: JSONObject? = null
        override fun intercept(eventName: String, params: JSONObject?): JSONObject {
            // Copies params through its string form, so later changes to the same object don't
            // alter what was recorded.
            seen = JSONObject(params.toString())
            // Uses a new object when params is null, puts the event name under its mark and
            // returns that object.
            return (params ?: JSONObject()).put(mark, eventName)
        }
    }

    // Job: a meeting starts with its statistics service; a reported event passes the on-the-call
    // interceptor, which adds the meeting it happened in.
    @Test
    fun meetingReportsPassTheOnTheCallInterceptor() {
        val service = getStatisticsService(session)
        assertNotNull(service)
        // The service is reached both from the session and from its meeting service, and both give
        // the same object.
        assertSame(service, getStatisticsService(session.meetingService))

        val params = JSONObject().put("click", "mic")
        // This event name passes the on-the-call interceptor, which writes conference_id and
        // session_id into the object passed in.
        service!!.report("vc_meeting_onthecall_click", params)
        assertEquals("conf-9", params.getString("conference_id"))
        assertEquals(session.sessionId, params.getString("session_id"))
    }

    // Rules: an interceptor of the same event class replaces the one before; a null filter skips
    // every interceptor.
    @Test
    fun sameClassReplacesAndNullFilterSkips() {
        val service = getStatisticsService(session)!!
        val recorder = Recorder("seen_by")
        service.addInterceptor(recorder)

        val params = JSONObject().put("a", 1)
        service.report("e1", params)
        assertEquals("e1", params.getString("seen_by"))
        // No conference_id appears, because the on-the-call interceptor no longer runs once the
        // recorder has replaced it.
        assertFalse(params.has("conference_id"))

        val untouched = JSONObject().put("b", 2)
        service.reportFiltered("e2", untouched, null)
        assertFalse(untouched.has("seen_by"))
    }
}
