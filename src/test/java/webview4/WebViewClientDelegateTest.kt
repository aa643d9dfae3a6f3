/*
 * Checks that WebViewClientDelegate passes page callbacks on to the client it wraps, with the same
 * arguments and in the order they were called. A recording client adds one line per callback to a
 * list. The test calls the delegate's methods directly, so no page is loaded, and then compares
 * the list.
 */
package webview4

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewClientDelegateTest {
    // Job: a wrapped web view client gets the page callbacks unchanged.
    @Test
    fun callbacksReachTheWrappedClient() {
        // Record of forwarded calls; the order of its entries shows the order in which the
        // delegate passed the calls on.
        val calls = ArrayList<String>()
        val inner = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                calls += "start $url"
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                calls += "finish $url"
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                calls += "history $url $isReload"
            }
        }
        // A real WebView is needed only as the view argument, and the application context is
        // enough to build one.
        val view = WebView(RuntimeEnvironment.getApplication())
        val delegate = WebViewClientDelegate(inner)
        delegate.onPageStarted(view, "https://a.com/", null)
        delegate.doUpdateVisitedHistory(view, "https://a.com/", true)
        delegate.onPageFinished(view, "https://a.com/")
        // isReload true must arrive unchanged in the history callback, between the start and
        // finish entries.
        assertEquals(listOf("start https://a.com/", "history https://a.com/ true", "finish https://a.com/"), calls)
    }
}
