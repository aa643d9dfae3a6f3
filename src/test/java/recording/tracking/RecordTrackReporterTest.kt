/*
 * Checks RecordTrackReporter, which puts an automatic accessibility description on a view through
 * ViewAccessibilityHelper. A recording status sets a click id, a snake_case status extra and a
 * content description, and the status none clears both. A record action is named from its event
 * type.
 */
package recording.tracking

import android.view.View
import org.robolectric.RuntimeEnvironment
import app.accessibility3.ViewAccessibilityHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordTrackReporterTest {
    private val view = View(RuntimeEnvironment.getApplication())

    @Test
    fun theRecordingStatusIsDescribedAndAnIdleOneClearsIt() {
        RecordTrackReporter.trackRecordStatus(view, "stopRecord")
        val described = ViewAccessibilityHelper.getAutoDescription(view)!!
        assertEquals("vc-record-status", described.clickId)
        assertEquals(mapOf("record_status" to "stop_record"), described.extras)
        assertEquals("Current meeting recording status", view.contentDescription)

        RecordTrackReporter.trackRecordStatus(view, "none")
        assertNull(ViewAccessibilityHelper.getAutoDescription(view))
        assertNull(view.contentDescription)
    }

    @Test
    fun theRecordButtonNamesItsActionFromTheEventType() {
        RecordTrackReporter.trackRecordAction(view, "STOP-RECORD")
        // STOP-RECORD yields stop, while an event type with no name of its own, such as pause,
        // yields none.
        assertEquals("stop", ViewAccessibilityHelper.getAutoDescription(view)!!.extras["action"])
        RecordTrackReporter.trackRecordAction(view, "pause")
        assertEquals("none", ViewAccessibilityHelper.getAutoDescription(view)!!.extras["action"])
    }
}
