/*
 * Checks VideoFpsTraceRegistry, which keeps a trace per call id from startTrace and hands it out
 * once through takeTrace. It does this only when the FentaNex setting is on at the time the trace
 * starts.
 */
package videofps

import audio.settings.FentaNexSettings
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoFpsTraceRegistryTest {
    @After
    fun tearDown() = FentaNexSettings.update(false)

    // Job: a video call's frame-rate trace is kept from its start and handed out once.
    @Test
    fun aStartedTraceIsTakenOnceWhenTheSettingIsOn() {
        FentaNexSettings.update(true)
        VideoFpsTraceRegistry.startTrace("call-1")
        val trace = VideoFpsTraceRegistry.takeTrace("call-1")
        assertNotNull(trace)
        assertTrue(trace!!.enterTime > 0)
        assertNull(VideoFpsTraceRegistry.takeTrace("call-1"))
    }

    @Test
    fun nothingIsTracedWhileTheSettingIsOff() {
        VideoFpsTraceRegistry.startTrace("call-2")
        FentaNexSettings.update(true)
        // Turning the setting on after startTrace does not bring back the trace that was skipped.
        assertNull(VideoFpsTraceRegistry.takeTrace("call-2"))
    }
}
