/*
 * Contract for one container web view: view is what goes into layouts while webView may be null,
 * and services are looked up by class.
 */
package app.chameleon.webview

import android.view.View
import android.webkit.WebView
import com.bytedance.ee.bear.browser.view.ScrollListener

/** A web view of the web container: its WebView, the view that shows it, its services and scrolls. */
interface ChameleonWebViewApi {
    val webView: WebView?

    val view: View

    /** The container service of this type, or null. */
    fun <T> getService(clazz: Class<T>): T?

    fun addOnScrollListener(listener: ScrollListener)

    fun removeOnScrollListener(listener: ScrollListener)
}
