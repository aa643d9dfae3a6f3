/*
 * Checks that reportByUri logs a provider call under the process_start_reason tag as the method
 * name and the URI joined by '>', and that it logs a fixed note instead when the URI is null.
 */
package startup

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ContentProviderStartReporterTest {
    @Test
    fun aProviderCallIsReportedAsTheStartReasonAndAMissingUriIsNot() {
        ContentProviderStartReporter.reportByUri("query", Uri.parse("content://files/recent"))
        ContentProviderStartReporter.reportByUri("insert", null)

        assertEquals(
            listOf("content provider: query>content://files/recent", "tryReportByUri, but uri is null"),
            ShadowLog.getLogsForTag("process_start_reason").map { it.msg },
        )
    }
}
