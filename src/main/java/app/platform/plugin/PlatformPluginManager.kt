package app.platform.plugin

import android.os.Bundle
import app.webview.WebViewComponent
import app.webview.WebViewPlugin
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The office web view's platform plugins: the factories by name ([register]), the plugins they made
 * for the page ([create]) and the messages the page sends them ([dispatchMessage]).
 */
class PlatformPluginManager(val eventDispatcher: EventDispatcher = EventDispatcher()) {
    val logger: PrefixedLogger
        get() = eventDispatcher.logger

    private val factories = ConcurrentHashMap<String, WebViewPlugin>()
    private val listeners = CopyOnWriteArrayList<WebViewComponent>()

    fun register(factory: WebViewPlugin) {
        factories[factory.name()] = factory
    }

    /** A plugin of the kind [name], made by its factory; null when none is registered. */
    fun create(name: String, params: Any?): WebViewComponent? = factories[name]?.create(params)

    fun addMessageListener(listener: WebViewComponent) {
        listeners.addIfAbsent(listener)
    }

    fun removeMessageListener(listener: WebViewComponent) {
        listeners.remove(listener)
    }

    /** Hands a message of the page to the plugins of [viewId]; true when one handled it. */
    fun dispatchMessage(viewId: String, eventName: String, params: Bundle?): Boolean {
        val targets = listeners.filter { it.getViewId() == viewId }
        val handled = targets.map { it.execute(eventName, params) }.any { it }
        if (eventName == "destroy") targets.forEach { listeners.remove(it) }
        return handled
    }
}
