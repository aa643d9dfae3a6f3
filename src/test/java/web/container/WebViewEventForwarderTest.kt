/*
 * Registers callbacks in the process-wide WebAppRegistry, drives a WebViewEventForwarder with
 * page-start, page-finish and legacy-error events on a Robolectric WebView, and checks what each
 * callback receives and in what order. The recording callback turns every call into one string, so
 * a single list comparison covers the event kind, the URL, the registry's "scene" value and the
 * context identity together. The registry is a singleton, so the entries added here are removed
 * after each test.
 */
package web.container

import android.content.Context
import android.net.http.SslError
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import app.webview2.WebAppRegistry
import app.webview2.WebViewCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A web view's page events fanned out to the web apps' callbacks. */
@RunWith(RobolectricTestRunner::class)
class WebViewEventForwarderTest {
    /**
     * Callbacks compare their context with this instance by identity, which is how the test shows
     * that the forwarder passes on the application context.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    private val events = ArrayList<String>()
    private val callback = object : WebViewCallback {
        private fun record(kind: String, context: Context, url: String?, values: Map<String, Any>) {
            events += "$kind $url ${values["scene"]} ${context === app}"
        }

        override fun onPageStarted(view: WebView, context: Context, url: String?, values: Map<String, Any>) = record("start", context, url, values)
        override fun onPageFinished(view: WebView, context: Context, url: String?, values: Map<String, Any>) = record("finish", context, url, values)
        override fun onPageError(view: WebView, context: Context, url: String?, description: String?, values: Map<String, Any>) =
            record("error:$description", context, url, values)
        override fun onSslError(view: WebView, context: Context, url: String?, error: SslError?, values: Map<String, Any>) = record("ssl", context, url, values)
    }

    @After
    fun tearDown() {
        WebAppRegistry.getInstance().unregister("app")
        WebAppRegistry.getInstance().unregister("empty")
    }

    // Job: page start, finish and error reach every registered callback with the application context
    // and the registry's values; an empty entry is skipped, and navigation stays in the view.
    @Test
    fun pageEventsReachEveryRegisteredCallback() {
        // A null callback under its own key; the list later holds exactly one entry per event,
        // which shows this entry is skipped.
        WebAppRegistry.getInstance().register("empty", null)
        WebAppRegistry.getInstance().register("app", callback)
        WebAppRegistry.getInstance().putValue("scene", "chat")
        val forwarder = WebViewEventForwarder()
        val view = WebView(app)

        forwarder.onPageStarted(view, "https://a.com/", null)
        forwarder.onPageFinished(view, "https://a.com/")
        // The callback does not get the description "net::ERR" passed here: the expected entry
        // shows "Error" in its place.
        forwarder.onReceivedLegacyError(view, -2, "net::ERR", "https://b.com/")

        assertEquals(
            listOf("start https://a.com/ chat true", "finish https://a.com/ chat true", "error:Error https://b.com/ chat true"),
            events
        )
        assertFalse(forwarder.shouldOverrideRequest(view, null))
        assertFalse(forwarder.shouldOverrideUrl(view, "https://c.com/"))
    }
}
