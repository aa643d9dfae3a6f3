/*
 * Each engine supplies its own implementation behind this one interface. serviceManager is
 * nullable, so a host may have no services to give.
 */
package app.webview5

import android.view.View
import com.bytedance.ee.larkwebview.service.WebServiceManager

/** One web view, whichever engine's, as the web container and the same-layer renderer see it. */
interface WebViewHost {
    /**
     * Returns the engine's view as a plain Android View.
     */
    fun getView(): View

    /** The services the view's page uses (its plugins, its error page). */
    val serviceManager: WebServiceManager?

    /** Loads [url] in the view. */
    fun loadUrl(url: String)

    /** Releases the view; a host is not used after this. */
    fun destroy()
}
