/*
 * Checks WebApiPreConfigManager, WebApiConfigChecker and GatewayParamsPermissionChecker against
 * host settings put straight into the SettingManager singleton. deliver() supplies one host that
 * may call every API, plus per-API allow and deny lists. The last test turns on the inner-domain
 * block-list gate and also edits the known bridge API names and the block-list setting. tearDown
 * clears the settings and those names because all of them are process-wide.
 */
package webapi.permission

import app.bridge20.BridgeApiNames
import com.bytedance.ee.webapp.config.preconfig.WebAllApiHostPreConfig
import com.bytedance.ee.webapp.config.preconfig.WebInnerDomainApiBlockListSettings
import com.bytedance.ee.webapp.config.preconfig.WebPrivateApiHostConfig
import com.google.gson.Gson
import com.ss.android.lark.appsetting.api.SettingManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.withGates

/** Which web pages may call which web APIs, from the delivered host settings and the block-list gate. */
@RunWith(RobolectricTestRunner::class)
class WebApiPermissionTest {
    private val settings = SettingManager.getInstance()

    /**
     * a.com may call every API. monitorReport is allowed under b.com/app except /app/secret on
     * b.com, and getInternalSyvoRia is allowed on c.com.
     */
    private fun deliver() {
        settings.put(WebAllApiHostPreConfig::class.java, WebAllApiHostPreConfig(listOf("a.com")))
        settings.put(
            WebPrivateApiHostConfig::class.java,
            Gson().fromJson(
                """{"apis":{"monitorReport":{"allow_list":["b.com/app"],"deny_list":{"b.com":["/app/secret"]}},
                   "getInternalSyvoRia":{"allow_list":["c.com"]}}}""",
                WebPrivateApiHostConfig::class.java
            )
        )
    }

    @After
    fun tearDown() {
        settings.put(WebAllApiHostPreConfig::class.java, null)
        settings.put(WebPrivateApiHostConfig::class.java, null)
        BridgeApiNames.apiNames.clear()
    }

    @Test
    fun withoutSettingsNoPageMayCall() {
        // With no settings delivered, even a host that deliver() would allow gets false.
        assertFalse(WebApiPreConfigManager.isApiPermitted("https://a.com/x", "monitorReport"))
        assertFalse(WebApiConfigChecker().matches("https://a.com/x", "monitorReport"))
    }

    @Test
    fun allowedHostsMayCallEveryApiAndPrivateApisFollowTheirLists() {
        deliver()
        // A subdomain of an all-API host passes, for any API name.
        assertTrue(WebApiPreConfigManager.isApiPermitted("https://docs.a.com/x", "anyApi"))
        assertTrue(WebApiPreConfigManager.isApiPermitted("https://b.com/app/1", "monitorReport"))
        // The deny list beats the allow list, because /app/secret lies under the allowed
        // b.com/app.
        assertFalse(WebApiPreConfigManager.isApiPermitted("https://b.com/app/secret", "monitorReport"))
        // A b.com path outside /app matches no allow entry.
        assertFalse(WebApiPreConfigManager.isApiPermitted("https://b.com/other", "monitorReport"))
        // A file URL is refused the gateway-params API.
        assertFalse(GatewayParamsPermissionChecker().isApiAllowed(ApiCallRequest("larkPrivateGatewayParams", "file:///b")))
    }

    @Test
    fun theBlockListGateBlocksListedApisUnlessTheirOwnCheckAllows() {
        deliver()
        withGates("openplatform.web.inner_domain_api_block_list.enable") {
            // the default block list holds getInternalSyvoRia; its own check allows c.com only
            assertTrue(WebApiPreConfigManager.isApiBlocked(null, "https://a.com/x", "getInternalSyvoRia"))
            assertFalse(WebApiPreConfigManager.isApiBlocked(null, "https://c.com/x", "getInternalSyvoRia"))
            assertTrue(WebApiConfigChecker().matches("https://c.com/x", "getInternalSyvoRia"))
            // with the gate on, the all-host shortcut no longer applies
            assertFalse(WebApiConfigChecker().matches("https://a.com/x", "anyApi"))
            BridgeApiNames.apiNames += "anyApi"
            // Once the name is among the bridge API names, the all-API host may call it again.
            assertTrue(WebApiConfigChecker().matches("https://a.com/x", "anyApi"))
            settings.putString(WebInnerDomainApiBlockListSettings::class.java, """["anyApi"]""")
            // A block-list setting that names the API overrides its bridge-name entry.
            assertFalse(WebApiConfigChecker().matches("https://a.com/x", "anyApi"))
            settings.putString(WebInnerDomainApiBlockListSettings::class.java, null)
        }
    }
}
