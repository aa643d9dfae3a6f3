/*
 * Declares a native view's life on a web page. createView makes the view inside the given
 * container, bindData and handleEvent feed it while the page runs, and destroy ends it.
 */
package app.webview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * A native view that a web page places among its content (a platform view): made into the
 * container, told of its geometry as the page lays out and scrolls, handed the page's events.
 */
interface WebViewCustomView {
    fun createView(container: ViewGroup): View?

    /** The view's bounds on the page ([geometry]) and the layout event that moved it. */
    fun bindData(geometry: Any, event: Any)

    /** True when the view handled the event; [version] is the plugin version's name. */
    fun handleEvent(version: String?, eventName: String, params: Bundle?): Boolean

    fun destroy()
}
