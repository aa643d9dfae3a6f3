/*
 * Tests the upload trace reporter, which logs every stage as an "upload_sdk_stage " event with a
 * JSON payload under the EventReporter tag. startSession keeps the chain and flags for one upload,
 * markStageStart and endStage time a stage, and endUpload reports the total and closes the
 * session. A stage reported after the session has closed gets chain "unknown". A fallback_register
 * stage that is still open keeps the session alive past endUpload until that stage ends.
 */
package upload.trace

import app.upload.ResourceUploadParam
import com.valreria.platform.model.upload.ResourceUploadError
import com.valreria.platform.model.upload.UploadDataType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UploadSdkTraceReporterTest {

    /**
     * With a null id, the reported upload_id falls back to the uplink file entity's "file-1".
     */
    private fun param(id: String?) = ResourceUploadParam(
        UploadDataType.IMAGE, "chat", id,
        ResourceUploadParam.Resource(resourceCenterEnabled = true, uplinkFileEntity = ResourceUploadParam.UplinkFileEntity("file-1")),
    )

    /** The stage events reported so far, as their payloads. */
    private fun stages(): List<JSONObject> = ShadowLog.getLogsForTag("EventReporter")
        .filter { it.msg.startsWith("upload_sdk_stage ") }
        .map { JSONObject(it.msg.removePrefix("upload_sdk_stage ")) }

    @Test
    fun anUploadReportsItsStartStagesAndTotalWithItsSession() {
        val param = param("up-1")
        // A null instantChainEnabled is reported as false in the upload_start payload.
        UploadSdkTraceReporter.startSession(param, "im", "sdk", instantEnabled = true, instantChainEnabled = null)
        UploadSdkTraceReporter.markStageStart(param, "transfer")
        // 200_000 bytes falls into the "100k_1m" bucket, and the session keeps the size for the
        // total.
        UploadSdkTraceReporter.endStage(param, "transfer", "success", extra = mapOf("file_size" to 200_000L))
        // The 300-character message is cut to 200 characters in error_msg, and the "403" code is
        // reported as a number.
        UploadSdkTraceReporter.endUpload(param, "fail", ResourceUploadError("403", "x".repeat(300)))

        // Takes the first three stage events in call order: the start, the transfer and the total.
        val (start, transfer, total) = stages()
        assertEquals("upload_start", start.getString("stage"))
        assertEquals("sdk", start.getString("chain"))
        assertTrue(start.getBoolean("instant_enabled"))
        assertFalse(start.getBoolean("instant_chain_enabled"))
        assertTrue(transfer.has("duration_ms"))
        assertEquals("100k_1m", transfer.getString("file_size_bucket"))
        // the session keeps the size for later stages
        assertEquals(200_000L, total.getLong("file_size"))
        assertEquals(403, total.getInt("error_code"))
        assertEquals(200, total.getString("error_msg").length)

        // endUpload has closed the session, so this late stage reports chain "unknown".
        UploadSdkTraceReporter.reportStage(param, "late", "success")
        assertEquals("unknown", stages().last().getString("chain"))
    }

    @Test
    fun anOpenFallbackRegisterKeepsTheSessionUntilItEnds() {
        val param = param(null)
        UploadSdkTraceReporter.startSession(param, null, "fallback", false, false)
        UploadSdkTraceReporter.markStageStart(param, "fallback_register")
        // The upload ends while fallback_register is still open, yet the register stage is
        // reported with chain "fallback" and a duration.
        UploadSdkTraceReporter.endUpload(param, "success")
        UploadSdkTraceReporter.endStage(param, "fallback_register", "success")
        // The register stage has now ended and the session with it, so this stage gets chain
        // "unknown".
        UploadSdkTraceReporter.reportStage(param, "after", "success")

        val reported = stages()
        assertEquals("file-1", reported.first().getString("upload_id"))
        val register = reported.first { it.getString("stage") == "fallback_register" }
        assertEquals("fallback", register.getString("chain"))
        assertTrue(register.has("duration_ms"))
        assertEquals("unknown", reported.last().getString("chain"))
    }
}
