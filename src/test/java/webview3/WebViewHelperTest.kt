package webview3

import app.hybrid.registry.HybridHeaderProvider
import app.hybrid.registry.HybridRegistry
import com.bytedance.android.annie.card.base.HybridDomainUtils
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The headers a card's pages load with. */
@RunWith(RobolectricTestRunner::class)
class WebViewHelperTest {
    @After
    fun tearDown() {
        HybridDomainUtils.setDomains(emptyList(), emptyList())
        HybridRegistry.providers.clear()
    }

    // Job: a trusted page's headers are the documents' parameters (registered at the start), then
    // the providers', then the JSON's, later ones replacing earlier; empty keys or values are left out.
    @Test
    fun requestHeadersMergeInOrder() {
        HybridDomainUtils.setDomains(listOf("example.com"), emptyList())
        HybridRegistry.providers.add(HybridHeaderProvider { mapOf("device_platform" to "provider", "x-biz" to "docs") })
        val headers = WebViewHelper.buildRequestHeaders("https://docs.example.com/p", """{"x-biz":"json","":"v","empty":""}""")
        assertEquals("provider", headers["device_platform"])
        assertEquals("json", headers["x-biz"])
        assertTrue(headers.containsKey("language"))
        assertFalse(headers.containsKey("empty"))
        assertFalse(WebViewHelper.buildRequestHeaders("https://other.com/p", null).containsKey("language"))
        try {
            WebViewHelper.buildRequestHeaders(null, "{not json")
            throw AssertionError("malformed JSON passed")
        } catch (expected: JSONException) {
        }
    }
}
