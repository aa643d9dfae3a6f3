/*
 * Checks the Statistics log lines written by two signature events: each is the event name, a
 * space, then a JSON object of params.
 */
package profile.signature

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SignatureStatisticsTest {

    private fun lastEvent(): String = ShadowLog.getLogsForTag("Statistics").last().msg

    @Test
    fun signatureClicksAreReportedWithTheirParams() {
        SignatureStatistics.clickSaveSignature(12, true)
        // The boolean flag is logged as the string "true", while the length stays an int.
        val save = org.json.JSONObject(lastEvent().substringAfter(' '))
        assertEquals("profile_signature_setting_click", lastEvent().substringBefore(' '))
        assertEquals(12, save.get("signature_length"))
        assertEquals("true", save.get("is_sync_signature"))

        SignatureStatistics.clickSignatureRange(listOf("a", "b"))
        // The range list is joined with commas, next to a fixed click value of confirm.
        assertEquals("profile_signature_range_click {\"click\":\"confirm\",\"user_type\":\"a,b\"}", lastEvent())
    }
}
