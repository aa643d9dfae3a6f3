/*
 * Keeps plugins by name in registration order. Registering a second plugin with the same name
 * replaces the first and keeps the first one's position.
 */
package app.webview

/** The web view plugins a page may create components from, by name. */
class WebViewHandlerRegistry {
    private val plugins = LinkedHashMap<String, WebViewPlugin>()

    fun register(plugin: WebViewPlugin) {
        plugins[plugin.name()] = plugin
    }

    fun get(name: String): WebViewPlugin? = plugins[name]

    fun all(): Collection<WebViewPlugin> = plugins.values
}
