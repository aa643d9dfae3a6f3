package web.errorpage

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.bytedance.ee.larkwebview.base.LarkWebView
import errorconfig.ErrorPageConfigManager
import evbevex.trace2.MonitorContext
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppSharedPrefs
import testsupport.withGates
import web.callback.ErrorPageService
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The web views' error page: its script, its files and the custom page a view's service shows. */
@RunWith(RobolectricTestRunner::class)
class ErrorPageUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ErrorPageConfigManager.setConfigProvider(null)
    }

    private fun target(js: String): Uri = Uri.parse(js.substringAfter("replace(\"").substringBefore("\")"))

    // Job: a failed load is replaced by the error page, whose address carries the error and the
    // failed URL; the original page is found again from it.
    @Test
    fun theErrorPageCarriesTheErrorAndLeadsBack() {
        assertEquals("", ErrorPageUtils.buildErrorPageJs(-2, "", "https://a.com/", null, "web", null))
        val page = target(ErrorPageUtils.buildErrorPageJs(-2, "net::ERR_FAILED", "https://a.com/x?y=1", null, "web", null))
        assertEquals("lkweb", page.scheme)
        assertEquals("-2", page.getQueryParameter("errorCode"))
        assertEquals("https://a.com/x?y=1", page.getQueryParameter("failedUrl"))
        assertEquals(null, page.getQueryParameter("showDetectBtn"))
        assertEquals("https://a.com/x?y=1", ErrorPageUtils.getFailedUrl(page.toString()))
        assertEquals("https://b.com/", ErrorPageUtils.getFailedUrl("https://b.com/"))
        assertTrue(ErrorPageUtils.isNetDetectUrl("lkweb://local/netdetect?from=1"))
        assertFalse(ErrorPageUtils.isNetDetectUrl("lkweb://local/errorpage"))
    }

    // Reload goes back to the failed URL exactly as it was, passed to the script as a string.
    @Test
    fun reloadReplacesTheErrorPageWithTheFailedUrl() {
        val failed = "https://a.com/search?q=\"news\""
        val view = WebView(context)
        view.loadUrl(Uri.parse("lkweb://local/errorpage").buildUpon().appendQueryParameter("failedUrl", failed).build().toString())
        ErrorPageUtils.reloadOriginalPage2(view)
        val argument = shadowOf(view).lastEvaluatedJavascript.substringAfter("replace(").substringBefore(");")
        assertEquals(failed, JSONArray("[$argument]").getString(0))
    }

    // The detect button shows once net detection is set; the custom UI config comes from the
    // caller, else (with its gate on) from the error page's info provider.
    @Test
    fun detectButtonAndCustomConfigFollowTheirSettings() {
        AppSharedPrefs.getDefault().putInt("sp_op_net_detect", 1)
        ErrorPageConfigManager.setConfigProvider {
            object : ErrorPageInfoProvider {
                override fun provideCustomConfig(url: String?) = "{\"for\":\"$url\"}"
            }
        }
        withGates("openplatform.web.errorpage.custom_ui_config_enable") {
            val fromProvider = target(ErrorPageUtils.buildErrorPageJs(-6, "timeout", "https://a.com/", null, "web", "https://a.com/"))
            assertEquals("1", fromProvider.getQueryParameter("showDetectBtn"))
            assertEquals("{\"for\":\"https://a.com/\"}", fromProvider.getQueryParameter("customPageConfig"))
            val fromCaller = target(ErrorPageUtils.buildErrorPageJs(-6, "timeout", "https://a.com/", "{\"own\":1}", "web", "https://a.com/"))
            assertEquals("{\"own\":1}", fromCaller.getQueryParameter("customPageConfig"))
        }
    }

    // The error page's files are unpacked from the app's assets once, then found in place.
    @Test
    fun theErrorPageIsUnpackedFromTheAssets() {
        val done = CountDownLatch(1)
        ErrorPageUtils.tryUnZipErrorPage(true, MonitorContext("app"), "page", Runnable { done.countDown() })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        val index = ErrorPageUtils.getErrorPageFilePath(context)
        assertTrue(File(index).readText().contains("could not be loaded"))
        assertTrue(ErrorPageUtils.readFileBytes(index)!!.isNotEmpty())
        assertEquals(null, ErrorPageUtils.readFileBytes(null))
    }

    // A custom error page is shown by the view's own error page service, on the main thread only.
    @Test
    fun aCustomErrorPageGoesThroughTheViewsService() {
        val shown = ArrayList<String>()
        val view = LarkWebView(context)
        assertFalse(ErrorPageUtils.showCustomErrorPage(view, "https://a.com/", "<p>down</p>"))
        view.serviceManager.register(ErrorPageService::class.java, RecordingErrorPageService(shown))
        assertTrue(ErrorPageUtils.showCustomErrorPage(view, "https://a.com/", "<p>down</p>"))
        assertEquals(listOf("-2 Show Custom Error Page https://a.com/ <p>down</p>"), shown)
    }

    private class RecordingErrorPageService(private val shown: MutableList<String>) : ErrorPageService {
        override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String, errorType: String, detail: String): Boolean {
            shown += "$errorCode $description $failingUrl $detail"
            return true
        }
        override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest) = false
        override fun onJsLoaded(monitor: MonitorContext, url: String) = Unit
        override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String, errorType: String) = false
        override fun shouldOverrideUrlLoading(webView: WebView, url: String) = false
        override fun shouldBlockRequest(request: WebResourceRequest?) = false
        override fun isJsBridgeUrl(url: String) = false
        override fun isBlockedUrl(urlString: String) = false
        override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? = null
    }
}
