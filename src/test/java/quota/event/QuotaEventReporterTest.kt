/*
 * Robolectric tests for QuotaEventReporter and QuotaTrackParams. The reporter's events are read
 * back from Robolectric's log under the Statistics tag, where each entry is the event name, a
 * space and a JSON object of parameters. The tests check how the quota's tracking data, the quota
 * type, the result type and the call's own arguments become those parameters.
 */
package quota.event

import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.mm.module.detail.quota.model.CheckQuotaResultType
import com.ss.android.lark.mm.module.detail.quota.model.FeatureDataTracking
import com.ss.android.lark.mm.module.detail.quota.model.FeatureDetail
import com.ss.android.lark.mm.module.detail.quota.model.MmQuotaData
import com.ss.android.lark.mm.module.detail.quota.model.QuotaType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class QuotaEventReporterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Takes the newest log line that starts with the event name and a space, then parses the rest
     * as JSON. last throws if no such event was logged, and that fails the test.
     */
    private fun sent(event: String): JSONObject = ShadowLog.getLogsForTag("Statistics")
        .map { it.msg }.last { it.startsWith("$event ") }.let { JSONObject(it.substringAfter(' ')) }

    @Test
    fun aPricingPopupClickIsReportedWithTheQuotasTrackingAndAdminFlag() {
        // The detail's first argument, true, is expected to surface as admin_flag. The tracking
        // values plan and view_type are expected to pass through unchanged.
        val quota = MmQuotaData(mapOf(QuotaType.AI_SUMMARY to FeatureDetail(true, FeatureDataTracking(mapOf("plan" to "free", "view_type" to "tracked")))))
        QuotaEventReporter.reportClick(context, QuotaType.AI_SUMMARY, null, quota, "upgrade", CheckQuotaResultType.WindowLimited7D, 2)
        val params = sent("common_pricing_popup_click")
        assertEquals("upgrade", params.getString("click"))
        assertEquals("tracked", params.getString("view_type"))
        // The quota type sets function_scene and WindowLimited7D sets limit_type to 7d. A function
        // type given neither in the tracking map nor as an argument is reported as none.
        assertEquals("ai_minutes_notes", params.getString("function_scene"))
        assertEquals("7d", params.getString("limit_type"))
        assertEquals("free", params.getString("plan"))
        assertEquals("none", params.getString("function_type"))
        assertEquals(2, params.getInt("cta_style"))
        assertEquals(true, params.getBoolean("admin_flag"))
    }

    @Test
    fun aViewWithoutQuotaLeavesTheAdminFlagOutAndMapsTheResult() {
        // With no quota data, view_type comes from the Regenerate result and this quota type gives
        // an empty scene. admin_flag and cta_style are left out entirely rather than sent with
        // defaults.
        QuotaEventReporter.reportView(context, QuotaType.MempopeDeviceBonus, null, CheckQuotaResultType.Regenerate, null, null)
        val params = sent("common_pricing_popup_view")
        assertEquals("unlock_content", params.getString("view_type"))
        assertEquals("", params.getString("function_scene"))
        assertFalse(params.has("admin_flag"))
        assertFalse(params.has("cta_style"))
    }

    @Test
    fun aFunctionTypeFillsOnlyAMissingOrEmptyOne() {
        val filled = mutableMapOf<String, Any>()
        // An empty function_type counts as missing and is filled from the fallback, asr. A
        // non-empty one such as summary is kept. With no tracking map and an empty fallback, the
        // type stays empty.
        QuotaTrackParams.build(mapOf("function_type" to ""), "asr").fillMap(filled)
        assertEquals("asr", filled["function_type"])
        assertEquals("summary", QuotaTrackParams.build(mapOf("function_type" to "summary"), "asr").functionType)
        assertEquals("", QuotaTrackParams.build(null, "").functionType)
    }
}
