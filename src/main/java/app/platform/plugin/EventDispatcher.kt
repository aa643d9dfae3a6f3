package app.platform.plugin

import app.webview.GeometryHolder
import app.webview.WebViewComponent
import app.webview.WebViewCustomView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * What a page's platform view plugins share: the native views registered by view id ([registerView]),
 * each shown view's info (its bounds on the page), and the registries of plugins that the page's
 * events are handed to.
 */
class EventDispatcher(val logger: PrefixedLogger = PrefixedLogger()) {
    /** A shown platform view: [rect] is its latest bounds on the page. */
    class PlatformViewInfo(val viewId: String, val rect: GeometryHolder? = GeometryHolder())

    /** Plugins that take the page's events. */
    class HandlerRegistry {
        private val handlers = CopyOnWriteArraySet<WebViewComponent>()

        fun addHandler(handler: WebViewComponent) {
            handlers.add(handler)
        }

        fun removeHandler(handler: WebViewComponent) {
            handlers.remove(handler)
        }

        /** Hands the event to each plugin; true when one handled it. */
        fun dispatch(eventName: String?, params: android.os.Bundle?): Boolean =
            handlers.map { it.execute(eventName, params) }.any { it }
    }

    private val views = ConcurrentHashMap<String, WebViewCustomView>()
    private val infos = ConcurrentHashMap<String, PlatformViewInfo>()
    val registries: List<HandlerRegistry> = listOf(HandlerRegistry())

    fun registerView(viewId: String, view: WebViewCustomView) {
        views[viewId] = view
    }

    /** The native view registered for [viewId]; null for none. */
    fun findView(viewId: String?): WebViewCustomView? = viewId?.let { views[it] }

    /** The info of the view shown for [viewId] (made at its first use). */
    fun platformViewInfo(viewId: String?): PlatformViewInfo? =
        viewId?.takeIf { views.containsKey(it) }?.let { infos.getOrPut(it) { PlatformViewInfo(it) } }

    /** The page removed the view: it is no longer found. */
    fun removePlatformView(viewId: String) {
        views.remove(viewId)
        infos.remove(viewId)
    }
}
