/*
 * Declares what the page side calls on one plugin instance: its view, id and stored values, event
 * execution and destruction.
 */
package app.webview

import android.os.Bundle

/**
 * One platform view plugin on a web page: its id, the native view it shows, the page's events it
 * executes, and its teardown.
 */
interface WebViewComponent {
    /**
     * May be null when the component has no native view.
     */
    fun getView(): WebViewCustomView?

    fun getViewId(): String?

    /** A value the plugin keeps under key, or null. */
    fun get(key: String): Any?

    /** True when the event was handled. */
    fun execute(eventName: String?, params: Bundle?): Boolean

    fun destroy()
}
