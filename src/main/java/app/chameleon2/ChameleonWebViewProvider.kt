/*
 * Indirection through which the container reaches its web view factory; the manager may answer
 * null, so callers must check.
 */
package app.chameleon2

import app.chameleon.webview.ChameleonWebViewApi
import com.ss.android.lark.chameleon.ChameleonConfig

/** Gives the web container's manager that creates its web views (registered at the start). */
interface ChameleonWebViewProvider {
    fun getActiveManager(): Manager

    interface Manager {
        /** A new web view with the config's plugins, known by [id]; null when none can be made. */
        fun createWebView(config: ChameleonConfig, id: String): ChameleonWebViewApi?
    }
}
