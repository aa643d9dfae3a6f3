/*
 * Tests the web view that WebViewHelper.setupWebView prepares for a card, and the request headers
 * built for its pages, under Robolectric. Each test starts a local HTTP server on a free port. The
 * server returns a fixed five-byte image for /img.png and 404 for anything else, so a long-pressed
 * image can be downloaded without the network. cardWebView builds a resumed activity and sets up
 * the view in it. longPressImage then drives the long-click menu, and waitFor pumps the main
 * looper until the download reports back. Domain lists, header providers and the default user
 * agent are global, so tearDown clears them after every test.
 */
package webview3

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import app.hybrid.registry.HybridHeaderProvider
import app.hybrid.registry.HybridRegistry
import com.bytedance.android.annie.card.base.HybridDomainUtils
import com.bytedance.android.annie.scheme.vo.refactor.CardParamVoNew
import com.bytedance.common.utility.DigestUtils
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebSettings
import org.robolectric.shadows.ShadowWebView

/** A card's web view: its settings, saving a long-pressed image, and the headers its pages load with. */
@RunWith(RobolectricTestRunner::class)
class WebViewHelperTest {
    /**
     * Body returned for /img.png; its size is also the Content-Length sent with the 200.
     */
    private val image = byteArrayOf(1, 2, 3, 4, 5)
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back into base below; a backlog
        // of 0 asks for the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path == "/img.png"
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) image.size.toLong() else -1)
            if (found) exchange.responseBody.write(image)
            // Closing the exchange ends the response, so the client's read can finish.
            exchange.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        // An empty user agent is kept as it is.
        ShadowWebSettings.setDefaultUserAgent("")
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges.
        server.stop(0)
        // Resets the global state: empty domain lists, no header providers, and null to restore
        // the shadow's default user agent. This keeps one test's setup from leaking into the next.
        HybridDomainUtils.setDomains(emptyList(), emptyList())
        HybridRegistry.providers.clear()
        ShadowWebSettings.setDefaultUserAgent(null)
    }

    private fun cardWebView(params: CardParamVoNew, url: String): WebView {
        // setup() takes the activity through create, start and resume, so the view has a live
        // context to show the dialog and toast in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return WebView(activity).also { WebViewHelper.setupWebView(it, params, activity, url) }
    }

    private fun longPressImage(webView: WebView, url: String) {
        // The long-click handler reads the hit test result; IMAGE_TYPE with this URL makes the
        // press look like one on an image at that address.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(HitTestResult.IMAGE_TYPE, url))
        // The platform WebView hands performLongClick to its provider, which the test host lacks: call the
        // long-click listener that setupWebView set.
        assertTrue(shadowOf(webView).onLongClickListener.onLongClick(webView))
        // The handler is expected to open a list dialog whose first item is the save action;
        // clicking that item starts the download.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Save image", shadowOf(dialog).items[0].toString())
        shadowOf(dialog).clickOnItem(0)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Ten-second wall-clock deadline; each pass fails the test once it has passed.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Idling the main looper runs anything posted to it, such as the toast; the short
            // sleep gives other threads time between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // Job: a long-pressed http image in a card's web view offers "Save image"; a failed download shows the
    // failure toast. App cache alone loads from the cache first.
    @Test
    fun failedDownloadShowsTheFailureToast() {
        val webView = cardWebView(CardParamVoNew(enableAppCache = true), "$base/card")
        // With only app cache enabled, setupWebView picks LOAD_CACHE_ELSE_NETWORK.
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webView.settings.cacheMode)
        // The server answers /missing.png with 404, so the save fails.
        longPressImage(webView, "$base/missing.png")
        // Waits for any toast to appear, then checks that it carries the failure text.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast())
    }

    // Job: a trusted page's headers are the documents' parameters (registered at the start), then
    // the providers', then the JSON's, later ones replacing earlier; empty keys or values are left out.
    @Test
    fun requestHeadersMergeInOrder() {
        // Only example.com and its subdomains get the common headers.
        HybridDomainUtils.setDomains(listOf("example.com"), emptyList())
        // This provider's device_platform replaces the value from the common parameters, and its
        // x-biz is later replaced by the JSON's.
        HybridRegistry.providers.add(HybridHeaderProvider { mapOf("device_platform" to "provider", "x-biz" to "docs") })
        // Worked case: x-biz goes from docs to json. The pair with the empty key "" and the pair
        // whose value is empty are both dropped.
        val headers = WebViewHelper.buildRequestHeaders("https://docs.example.com/p", """{"x-biz":"json","":"v","empty":""}""")
        assertEquals("provider", headers["device_platform"])
        assertEquals("json", headers["x-biz"])
        // language comes from the common parameters, which only the listed domain gets; other.com
        // gets none.
        assertTrue(headers.containsKey("language"))
        assertFalse(headers.containsKey("empty"))
        assertFalse(WebViewHelper.buildRequestHeaders("https://other.com/p", null).containsKey("language"))
        // Malformed JSON is not ignored: the JSONException reaches the caller, even when the URL
        // is null.
        try {
            WebViewHelper.buildRequestHeaders(null, "{not json")
            throw AssertionError("malformed JSON passed")
        } catch (expected: JSONException) {
        }
    }
}
