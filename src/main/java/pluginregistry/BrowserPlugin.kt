/*
 * Declares the two lifecycle callbacks that a plugin receives from its PluginHost.
 */
package pluginregistry

import com.bytedance.ee.bear.browser.plugin.PluginHost

interface BrowserPlugin {
    fun onAttachToHost(host: PluginHost)
    fun onDetach()
}
