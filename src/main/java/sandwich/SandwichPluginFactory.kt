/*
 * Builds a new SandwichPlatformViewPlugin on each create call, passing the manager's event
 * dispatcher. It registers the plugin as a message listener on the manager before returning it.
 */
package sandwich

import app.platform.plugin.PlatformPluginManager
import app.platform.plugin.PrefixedLogger
import app.webview.WebViewComponent
import app.webview.WebViewPlugin

class SandwichPluginFactory(
    private val host: PlatformPluginManager
) : WebViewPlugin {

    private val logger: PrefixedLogger
        get() = host.logger

    override fun name(): String {
        return Companion.name
    }

    override fun create(params: Any?): WebViewComponent {
        logger.info(tag, "create")
        val plugin = SandwichPlatformViewPlugin(params, host.eventDispatcher)
        host.addMessageListener(plugin)
        return plugin
    }

    companion object {
        private const val tag = "SandwichPlatformPluginFactory"
        internal const val name = "vallabex"
    }
}
