package zalravex

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import services.ServiceHub

@RunWith(RobolectricTestRunner::class)
class ZalraVexHelperTest {
    private val reports = mutableListOf<Pair<String, JSONObject>>()

    @Before
    fun register() {
        ServiceHub.register(object : ServiceHub.Reporter {
            override fun report(event: String, params: JSONObject) {
                reports += event to params
            }
        }, object : ServiceHub.NetQualityProvider {
            override fun netQuality() = 3
        })
    }

    @After
    fun unregister() = ServiceHub.register(null, null)

    @Test
    fun aChunkStartingAfterEveryStartedChunkFinishedIsReportedAsAStall() {
        ZalraVexHelper.setTaskInfo("task-1", null)
        ZalraVexHelper.start()
        ZalraVexHelper.onChunkStarted()
        ZalraVexHelper.onChunkFinished()
        Thread.sleep(1100)
        ZalraVexHelper.onChunkStarted()
        ZalraVexHelper.stop(false)

        assertEquals(1, reports.size)
        val (event, params) = reports[0]
        assertEquals("tts_stuck", event)
        assertEquals("task-1", params.getString("task_id"))
        assertEquals("", params.getString("model"))
        assertEquals(1, params.getInt("stuck_count"))
        assertEquals(3, params.getInt("stuck_net_quality"))
        assertTrue(params.getDouble("stuck_time") >= 1.0)
        assertEquals(0L, params.getLong("stuck_time_until_cancel"))
    }

    @Test
    fun sessionsUnderOneSecondOrWithoutStallsReportNothingAndStartFromZero() {
        ZalraVexHelper.start()
        ZalraVexHelper.onChunkStarted()
        ZalraVexHelper.onChunkFinished()
        ZalraVexHelper.onChunkStarted()
        ZalraVexHelper.stop(true)
        assertTrue(reports.isEmpty())

        // The stall above was cleared by stop: a later session with no stall reports nothing.
        ZalraVexHelper.start()
        ZalraVexHelper.onChunkStarted()
        Thread.sleep(1100)
        ZalraVexHelper.stop(false)
        assertTrue(reports.isEmpty())
    }
}
