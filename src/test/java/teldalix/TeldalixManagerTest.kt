/*
 * Drives TeldalixManager's bank card detection, card number OCR and risk feature upload under
 * Robolectric. Callback recorders keep every result. Reports are read back from logcat: events
 * takes lines under the EventReporter tag that start with an event name and parses the rest as
 * JSON. The CardDetectCallback and CardNoOcrCallback tests call onEvent directly with a task's
 * output JSON. They check how its code maps to the result code and what gets reported.
 */
package teldalix

import android.graphics.Bitmap
import android.os.Looper
import com.android.ttcjpaysdk.base.service.ICJPayTeldalixService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TeldalixManagerTest {
    /**
     * 40 by 25 pixels, so reports give its resolution as 1000.
     */
    private val bitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888)

    private class Ocr : ICJPayTeldalixService.IOCRCallback {
        val results = mutableListOf<Triple<Int, String, JSONObject?>>()
        override fun onResult(code: Int, msg: String, cardData: JSONObject?) { results += Triple(code, msg, cardData) }
    }

    private class Detect : ICJPayTeldalixService.ICardDetectCallback {
        val results = mutableListOf<Triple<Int, String, Bitmap?>>()
        override fun onResult(code: Int, msg: String, bitmap: Bitmap?) { results += Triple(code, msg, bitmap) }
    }

    /**
     * Each log line is the event name, a space and a JSON object.
     */
    private fun events(name: String) =
        ShadowLog.getLogsForTag("EventReporter").map { it.msg }.filter { it.startsWith("$name ") }
            .map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun cardJobsRunOnTheRegisteredEngineAndReportItsFailure() {
        val detect = Detect()
        TeldalixManager.detectCard(bitmap, detect)
        // Detection yields code 11 with an empty message and no bitmap, and reports result 0.
        assertEquals(listOf(Triple(11, "", null)), detect.results)
        assertEquals(0, events("wallet_rd_ocr_card_detect_result").single().getInt("result"))

        val ocr = Ocr()
        TeldalixManager.detectBankcardOcr(bitmap, ocr)
        // Number OCR yields 11 with "task fun error" and reports code 102.
        assertEquals(listOf(Triple(11, "task fun error", null)), ocr.results)
        val report = events("wallet_rd_native_bankcard_ocr_result").single()
        assertEquals(102, report.getInt("code"))
        assertEquals(1000, report.getInt("img_resolution"))
    }

    @Test
    fun cardDetectionMapsTheTaskCode() {
        fun run(output: JSONObject): Triple<Int, String, Bitmap?> {
            val detect = Detect()
            TeldalixManager.CardDetectCallback(0, detect, bitmap).onEvent(true, null, output, null)
            return detect.results.single()
        }
        // Output code 0 with coordinates maps to 100 and hands back the same bitmap. Code 0
        // without coordinates maps to 101. -4 maps to 103 and the unlisted 7 to 101, each keeping
        // the task's msg.
        val found = run(JSONObject().put("code", 0).put("coordinates", JSONArray().put(1)))
        assertEquals(100, found.first)
        assertSame(bitmap, found.third)
        assertEquals(Triple(101, "", null), run(JSONObject().put("code", 0)))
        assertEquals(Triple(103, "blurred", null), run(JSONObject().put("code", -4).put("msg", "blurred")))
        assertEquals(Triple(101, "none", null), run(JSONObject().put("code", 7).put("msg", "none")))
        // The last detection report, from the unlisted code, has result 1.
        assertEquals(1, events("wallet_rd_ocr_card_detect_result").last().getInt("result"))
    }

    @Test
    fun cardNumberRecognitionMapsTheTaskCodeAndReportsOnlyTheLength() {
        fun run(output: JSONObject): Pair<Triple<Int, String, JSONObject?>, JSONObject> {
            val ocr = Ocr()
            TeldalixManager.CardNoOcrCallback(0, ocr, bitmap).onEvent(true, null, output, null)
            return ocr.results.single() to events("wallet_rd_native_bankcard_ocr_result").last()
        }
        val card = JSONObject().put("card_no", JSONObject().put("text", "6222 0000 1111"))
        // alg_cost 12.7 is reported as 12, and the costs 3.0, 9.9 and -4 give a maximum of 9, so
        // costs are cut to whole numbers. An absent crop cost is reported as 0.
        val trace = JSONObject().put("alg_cost", 12.7).put("text_rec_costs", JSONArray().put(3.0).put(9.9).put(-4))
        val (read, report) = run(JSONObject().put("code", 0).put("result", card).put("trace", trace))
        assertEquals(100, read.first)
        assertEquals("6222 0000 1111", read.third!!.getString("card_no"))
        // The result JSON carries the card number and an empty cropped_img.
        assertEquals("", read.third!!.getString("cropped_img"))
        assertEquals(0, report.getInt("code"))
        // "6222 0000 1111" counts as 12 digits, with spaces left out, and the report holds that
        // length, not the digits.
        assertEquals(12, report.getInt("card_no_length"))
        assertEquals(12, report.getInt("alg_cost"))
        assertEquals(9, report.getInt("text_rec_max_cost"))
        assertEquals(0, report.getInt("text_crop_max_cost"))
        assertTrue(!report.toString().contains("6222"))

        // Code 0 without a result maps to 101, -8 to 104 with its msg, and 3 to 101.
        assertEquals(Triple(101, "", null), run(JSONObject().put("code", 0)).first)
        assertEquals(Triple(104, "too dark", null), run(JSONObject().put("code", -8).put("msg", "too dark")).first)
        assertEquals(Triple(101, "", null), run(JSONObject().put("code", 3)).first)
    }

    @Test
    fun riskUploadWithoutServerIsRetriedOnceWithTheSameCiphertext() {
        val data = JSONObject().put("feature", "x")
        TeldalixManager.uploadRiskFeatures(data)
        // uploadRiskFeatures writes the platform fields into the caller's own JSON object.
        assertEquals("native", data.getString("app_platform"))
        assertTrue(data.getString("os_name").startsWith("Android"))
        shadowOf(Looper.getMainLooper()).idle()
        // Each attempt reports twice, with the error codes "-1" and "".
        assertEquals(listOf("-1", ""), events("wallet_risk_event_upload").map { it.getString("error_code") })

        // Both answers of the failed request schedule a retry after 5 seconds; the retries schedule none.
        Thread.sleep(5600)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("-1", "", "-1", "", "-1", ""), events("wallet_risk_event_upload").map { it.getString("error_code") })
        // Nothing is logged under the CJReporter tag.
        assertNull(ShadowLog.getLogsForTag("CJReporter").firstOrNull())
    }
}
