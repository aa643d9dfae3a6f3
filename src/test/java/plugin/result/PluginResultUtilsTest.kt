/*
 * Checks how PluginResultUtils turns plugin responses, param errors and arbitrary data into
 * results. The response stub exposes a latitude and a secret field, and secret is listed in
 * rejectedParams so the filtering can be seen. Its error code, custom message and buffers are set
 * per test.
 */
package plugin.result

import com.norriren.framework.apiplugin.common.LKBaseResponseModel
import errors.CommonError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginResultUtilsTest {
    private class LocationResponse : LKBaseResponseModel() {
        override val rejectedParams = setOf("secret")
        override fun toJSONObject(): JSONObject = JSONObject().put("latitude", 1.5).put("secret", "x")
    }

    // Job: a plugin's response becomes its result: its fields less the rejected ones, with errMsg
    // from its error (a custom message first); a failing response with buffers carries its code.
    @Test
    fun responseBecomesResultWithItsErrorMessage() {
        val ok = PluginResultUtils.responseToResult(LocationResponse())
        assertEquals(1.5, ok.data!!.getDouble("latitude"), 0.0)
        assertFalse(ok.data!!.has("secret"))
        assertFalse(ok.data!!.has("errMsg"))
        assertTrue(ok.isCease)
        // With no error set, code stays Int.MIN_VALUE and isCease is true.
        assertEquals(Int.MIN_VALUE, ok.code)

        val failed = LocationResponse().apply {
            apiErrCode = CommonError.INTERNAL_ERROR
            // Both an error code and a custom message are set, and errMsg takes the custom
            // message.
            customErrMsg = "GPS is off"
            arrayBuffers = mapOf("raw" to byteArrayOf(1))
        }
        val result = PluginResultUtils.responseToResult(failed)
        assertEquals("GPS is off", result.data!!.getString("errMsg"))
        assertEquals(CommonError.INTERNAL_ERROR.code, result.code)
        assertEquals(1, result.arrayBuffers!!.size)
    }

    // Param errors always say "invalid parameter" on top and carry the cause in errno and errString;
    // an unknown cause is the unknown error.
    @Test
    fun paramErrorsCarryTheirCause() {
        val json = PluginResultUtils.buildErrorJson("no_require_params", "getLocation")
        assertEquals(CommonError.INVALID_PARAMS.message, json.getString("errMsg"))
        // no_require_params maps to errno 101, while an unrecognised cause such as whatever falls
        // back to 100.
        assertEquals(101, json.getInt("errno"))
        assertTrue(json.getString("errString").contains("getLocation"))
        assertEquals(100, PluginResultUtils.buildErrorJson("whatever", "getLocation").getInt("errno"))
    }

    // JSON passes through with no code; other data is serialised; results pass unchanged.
    @Test
    fun anyDataBecomesAResult() {
        val json = JSONObject().put("a", 1)
        // JSONObject does not override equals, so this passes only if the same object is handed
        // through as data.
        assertEquals(json, PluginResultUtils.toPluginResult(json).data)
        // A map is serialised into a fresh JSONObject that keeps its keys, with code left at
        // Int.MIN_VALUE.
        val bean = PluginResultUtils.toPluginResult(mapOf("city" to "Paris"))
        assertEquals("Paris", bean.data!!.getString("city"))
        assertEquals(Int.MIN_VALUE, bean.code)
        val error = PluginResultUtils.errorResult(CommonError.INTERNAL_ERROR)
        assertEquals(error, PluginResultUtils.toPluginResult(error))
        assertEquals(CommonError.INTERNAL_ERROR.code, error.code)
    }
}
