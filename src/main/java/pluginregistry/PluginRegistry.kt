/*
 * Keeps plugins in a concurrent map keyed by name. Only detachPlugin calls onDetach. register
 * silently replaces an earlier plugin under the same name, and unregister or removePlugin drop
 * entries without notifying them.
 */
package pluginregistry

import java.util.concurrent.ConcurrentHashMap

object PluginRegistry {

    private val plugins: ConcurrentHashMap<String, BrowserPlugin> = ConcurrentHashMap()

    fun register(pluginName: String, plugin: BrowserPlugin) {
        plugins[pluginName] = plugin
    }

    fun unregister(pluginName: String) {
        plugins.remove(pluginName)
    }

    fun getPlugin(pluginName: String): BrowserPlugin? {
        return plugins[pluginName]
    }

    fun detachPlugin(pluginName: String): Boolean {
        // An unknown name returns false, and since the entry is removed first, onDetach runs at
        // most once per stored plugin.
        val plugin = removePlugin(pluginName) ?: return false
        plugin.onDetach()
        return true
    }

    fun removePlugin(pluginName: String): BrowserPlugin? {
        return plugins.remove(pluginName)
    }
}
