/*
 * PluginRuntime.createHost calls providePlugins once for each host it makes.
 */
package com.bytedance.ee.bear.browser.plugin

/** Gives the plugins of a plugin session, as a group, for its host. */
fun interface PluginProvider2 {
    fun providePlugins(host: PluginHost): PluginGroup
}
