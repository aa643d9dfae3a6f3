/*
 * Checks that FullPkgDownloadTimer sends its duration event only for the full-package channel, and
 * that DownloadAnalytics reports the result of its check. Events are read back from Robolectric's
 * log under the Statistics tag. Each entry there is the event name, a space and a JSON body.
 */
package resupdate

import com.bytedance.ee.bear.doc.resupdate.EChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import resupdate.analytics.DownloadAnalytics
import resupdate.analytics.FullPkgDownloadTimer

@RunWith(RobolectricTestRunner::class)
class FullPkgDownloadTimerTest {
    private fun sent(event: String) = ShadowLog.getLogsForTag("Statistics").map { it.msg }
        .filter { it.startsWith("$event ") }.map { JSONObject(it.substringAfter(' ')) }

    private class Timer : FullPkgDownloadTimer() {
        /**
         * Wraps reportFailure with fixed arguments so that only the channel varies.
         */
        fun fail(channel: String) = reportFailure(channel, null, 2, true)
    }

    @Test
    fun onlyTheFullPackageChannelsDownloadsAreReported() {
        // The timer is started before any failure is reported.
        val timer = Timer().apply { markStart() }
        timer.fail("docs_channel")
        // Another channel sends no event at all.
        assertEquals(0, sent("docs_dev_fullPackage_download_duration").size)

        timer.fail(EChannel.DOCS_FULLPKG_CHANNEL.toString())
        val failed = sent("docs_dev_fullPackage_download_duration").single()
        assertFalse(failed.getBoolean("is_success"))
        assertEquals("error", failed.getString("errorMsg"))
        // can_retry is sent as the string true, not as a boolean.
        assertEquals("true", failed.getString("can_retry"))

        DownloadAnalytics.reportFullPkgDownloadCheck(3, true)
        // Passing true is reported as has_full_pkg 1.
        assertEquals(1, sent("docs_fullPackage_download_result_dev").single().getInt("has_full_pkg"))
    }
}
