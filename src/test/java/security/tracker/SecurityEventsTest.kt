/*
 * Exercises the statistics trackers by reading back what they write to the log under the
 * "Statistics" tag. Each entry is an event name, a space, and then a JSON object of parameters.
 * Calls that send nothing leave no entry, so list order is send order.
 */
package security.tracker

import app.emulator.MaybeEmulatorResult
import com.ss.android.lark.conditional.access.utils.NoPermissionType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import security.detect.DetectStatsReporter

@RunWith(RobolectricTestRunner::class)
class SecurityEventsTest {

    /**
     * Splits each message at its first space: the name comes before it and the JSON parameters
     * after it.
     */
    private fun events() = ShadowLog.getLogsForTag("Statistics").map {
        val name = it.msg.substringBefore(' ')
        name to JSONObject(it.msg.substringAfter(' '))
    }

    @Test
    fun noAccessEventsNameTheReasonAndUnknownReasonsAreEmpty() {
        DeviceDeclareTracker.trackNoAccessClick("retry", NoPermissionType.MFA.getValue())
        // 99 is not a known NoPermissionType value, so the view event is still sent, but with an
        // empty reason.
        DeviceDeclareTracker.trackNoAccessView(99)
        DeviceDeclareTracker.trackView()
        // A null event sends nothing, which is why only three names follow.
        DeviceDeclareTracker.sendEvent(null, null)
        val sent = events()
        assertEquals(listOf("scs_no_access_click", "scs_no_access_view", "scs_device_declare_view"), sent.map { it.first })
        assertEquals("multi_factor", sent[0].second.getString("reason"))
        assertEquals("retry", sent[0].second.getString("click"))
        assertEquals("", sent[1].second.getString("reason"))
    }

    @Test
    fun maybeEmulatorIsReportedUnderItsOwnEvent() {
        DetectStatsReporter.reportMaybeEmulatorDetect(MaybeEmulatorResult("build", "goldfish", "hardware"))
        // single() fails if the report logs anything besides this one event; the value parameter
        // carries the constructor's second argument.
        val (name, args) = events().single()
        assertEquals("scs_emulator_detect_maybe_emulator_dev", name)
        assertEquals("goldfish", args.getString("value"))
    }
}
