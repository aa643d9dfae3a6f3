/*
 * Checks what workplace request objects declare: the HTTP method, a URL made of the host stored in
 * WPHostManager plus the endpoint path, whether the auth interceptor is added, and the query
 * parameters the widget request sends.
 */
package workplace

import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import workplace.api.GetWidgetContentRequest
import workplace.api.RootGetRequest
import workplace.commonitem.AddCommonItemRequest

@RunWith(RobolectricTestRunner::class)
class WorkplaceRequestsTest {
    @Test
    fun requestsNameTheirEndpointOnTheAppCenterHost() {
        // The host is set first because every asserted URL starts with it.
        WPHostManager.setHost(WPHostManager.Domain.OPEN_APPCENTER3, "https://appcenter.example.invalid")
        val add = AddCommonItemRequest()
        assertEquals(WPNetworkMethodType.POST, add.method)
        assertEquals("https://appcenter.example.invalid/lark/workplace/api/AddCommonItem", add.url)
        assertTrue(add.shouldAddAuthInterceptor)
        // The root request targets the host itself.
        assertEquals(WPNetworkMethodType.GET, RootGetRequest().method)
        assertEquals("https://appcenter.example.invalid", RootGetRequest().url)
    }

    @Test
    fun theWidgetRequestSendsTheDeviceAndLocaleWithoutAuth() {
        val request = GetWidgetContentRequest()
        val params = request.queryParams
        assertEquals("android", params["Platform"])
        assertEquals("android", params["Os"])
        // Only the presence of these keys is checked, since their values depend on the device and
        // the build.
        assertTrue(params.containsKey("Device-Id"))
        assertTrue(params.containsKey("Lark-Version"))
        // The expected locale is the language, an underscore and the country, lowercased; a US
        // English default gives "en_us".
        assertEquals(java.util.Locale.getDefault().let { (it.language + "_" + it.country).lowercase() }, params["Locale"])
        assertFalse(request.shouldAddAuthInterceptor)
    }
}
