/*
 * Checks when ZalraVexHelper reports a stall to statistics: a chunk must start after every started
 * chunk has finished, within a session that lasts at least one second. Each report is read from
 * ShadowLog as JSON and carries the task id, the model, the stall count, a net quality and the
 * stalled time.
 */
package zalravex

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ZalraVexHelperTest {
    // The stall reports that reached the program's statistics, through the reporter the start registers.
    private val reports
        get() = ShadowLog.getLogsForTag("Statistics").map { it.msg }.filter { it.startsWith("tts_stuck ") }
            .map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun aChunkStartingAfterEveryStartedChunkFinishedIsReportedAsAStall() {
        // The null model shows up in the report as an empty string.
        ZalraVexHelper.setTaskInfo("task-1", null)
        ZalraVexHelper.start()
        ZalraVexHelper.onChunkStarted()
        ZalraVexHelper.onChunkFinished()
        // Sleeping 1100 ms makes both the gap and the session longer than one second.
        Thread.sleep(1100)
        ZalraVexHelper.onChunkStarted()
        ZalraVexHelper.stop(false)

        assertEquals(1, reports.size)
        val params = reports[0]
        assertEquals("task-1", params.getString("task_id"))
        assertEquals("", params.getString("model"))
        assertEquals(1, params.getInt("stuck_count"))
        assertEquals(0, params.getInt("stuck_net_quality"))
        // The 1.1 s gap gives a stuck_time of at least 1.0.
        assertTrue(params.getDouble("stuck_time") >= 1.0)
        assertEquals(0L, params.getLong("stuck_time_until_cancel"))
    }

    @Test
    fun sessionsUnderOneSecondOrWithoutStallsReportNothingAndStartFromZero() {
        ZalraVexHelper.start()
        ZalraVexHelper.onChunkStarted()
        ZalraVexHelper.onChunkFinished()
        ZalraVexHelper.onChunkStarted()
        // This session ended without any wait, so its stall is not reported.
        ZalraVexHelper.stop(true)
        assertTrue(reports.isEmpty())

        // The stall above was cleared by stop: a later session with no stall reports nothing.
        ZalraVexHelper.start()
        ZalraVexHelper.onChunkStarted()
        // This chunk stays open for over a second, but no chunk finished and then started again,
        // so there is no stall.
        Thread.sleep(1100)
        ZalraVexHelper.stop(false)
        assertTrue(reports.isEmpty())
    }
}
