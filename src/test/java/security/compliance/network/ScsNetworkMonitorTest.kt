/*
 * Covers three network helpers. parseResponse turns a JSON string into a response with a code,
 * message, body and data parsed into a given class, falling back field by field when a field is
 * broken. reportRequestStart and reportNetworkError emit monitor events that show up as log lines
 * under MonitorUtil.TAG. SecurityDomainUrls builds URLs from the domain config preferences.
 */
package security.compliance.network

import android.content.Context
import app.compliance3.LSC_SETTING_KEY
import app.compliance3.LSC_SETTING_PREFS
import com.google.gson.JsonObject
import com.ss.android.lark.security.compliance.infra.network.NetworkRequest2
import domainconfig.DomainConfigProvider
import monitor3.MonitorUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScsNetworkMonitorTest {

    /**
     * Target class for the response's data object.
     */
    private class Payload(val id: String)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun monitorLogs() = ShadowLog.getLogsForTag(MonitorUtil.TAG).map { it.msg }

    @Test
    fun parseResponseReadsCodeMessageAndData() {
        // When both "msg" and "message" are present, the message comes from "msg".
        val response = parseResponse(
            """{"code":7,"msg":"m","message":"other","data":{"id":"a1"}}""", Payload::class.java
        )
        assertEquals(7, response.code)
        assertEquals("m", response.message)
        assertEquals("a1", (response.getData() as Payload).id)
    }

    @Test
    fun parseResponseFallsBackOnBrokenFields() {
        // A non-numeric code becomes 0, "message" is used because "msg" is absent, and an array
        // where an object is expected gives null data.
        val broken = parseResponse("""{"code":"x","message":"only","data":[1]}""", Payload::class.java)
        assertEquals(0, broken.code)
        assertEquals("only", broken.message)
        assertNull(broken.getData())

        // Text that is not JSON gives code 0, a fixed message, and an empty JsonObject body.
        val notJson = parseResponse("not json", Payload::class.java)
        assertEquals(0, notJson.code)
        assertEquals("Response message is null", notJson.message)
        assertEquals(JsonObject(), notJson.body)
    }

    @Test
    fun requestStartIsReportedUnlessItsPathIsExcluded() {
        // Paths listed in excludedMonitorPaths are skipped for start reports.
        app.getSharedPreferences(LSC_SETTING_PREFS, Context.MODE_PRIVATE).edit()
            .putString(LSC_SETTING_KEY, """{"excludedMonitorPaths":["/quiet"]}""").commit()
        reportRequestStart(NetworkRequest2("scs.example", "/quiet", "GET"))
        assertTrue(monitorLogs().isEmpty())

        reportRequestStart(NetworkRequest2("scs.example", "/loud", "GET"))
        // Error reports are not filtered by the excluded paths, so the /quiet error still logs
        // with its http_code. Log order follows call order.
        reportNetworkError(NetworkRequest2("scs.example", "/quiet", "POST"), httpCode = 502)
        val logs = monitorLogs()
        assertEquals(2, logs.size)
        assertTrue(logs[0].contains("REPORTNETREQUESTSTART") && logs[0].contains("/loud"))
        assertTrue(logs[1].contains("REPORTNETERROR") && logs[1].contains("\"http_code\":502"))
    }

    @Test
    fun domainUrlsTakeTheConfiguredDomains() {
        app.getSharedPreferences(DomainConfigProvider.DOMAIN_CONFIG_PREFS, Context.MODE_PRIVATE).edit()
            .putString("security_and_compliance", "scs.example")
            .putString("plain", "http://plain.example")
            .commit()
        assertEquals("https://scs.example", SecurityDomainUrls.getSecurityAndComplianceUrl())
        assertEquals("http://plain.example", SecurityDomainUrls.getDomainUrlOrNull("plain"))
        assertEquals("https://scs.example", SecurityDomainUrls.getDomainUrlOrNull("security_and_compliance"))
        // A missing key gives null, and the login restriction URL is null when its domain is not
        // configured.
        assertNull(SecurityDomainUrls.getDomainUrlOrNull("absent"))
        assertNull(SecurityDomainUrls.getLoginRestrictionUrl())
    }
}
