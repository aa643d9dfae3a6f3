/*
 * PluginRuntime sends attach and detach calls only to plugins that implement this interface.
 */
package com.bytedance.ee.bear.browser.plugin

/** A plugin that lives with its host: attached when the host is made, detached when it goes. */
interface PluginLifecycle<H : PluginHost> {
    fun onAttachToHost(host: H)

    fun onDetachFromHost()
}
