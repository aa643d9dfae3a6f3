/*
 * Keeps an ordered list of ApiPlugin instances with no duplicates behind pluginRegistry. Register
 * and unregister change a copy-on-write list, and getPlugins hands readers a snapshot copy.
 */
package app.transfer2

import com.norriren.framework.apiplugin.ApiPlugin
import java.util.concurrent.CopyOnWriteArrayList

/** An app's container of API plugins: the registry the open API registers extension plugins with. */
class PluginContainer {
    val pluginRegistry = Registry()

    /** The registered plugins, in order, each once. */
    class Registry {
        private val plugins = CopyOnWriteArrayList<ApiPlugin>()

        fun register(plugin: ApiPlugin) {
            // addIfAbsent compares with equals, so registering an equal plugin again keeps its
            // first position.
            plugins.addIfAbsent(plugin)
        }

        fun unregister(plugin: ApiPlugin) {
            plugins.remove(plugin)
        }

        fun getPlugins(): List<ApiPlugin> = plugins.toList()
    }
}
