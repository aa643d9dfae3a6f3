/*
 * A single-method factory that builds the list of plugin objects for one document page's host.
 */
package com.bytedance.ee.bear.document

import com.ss.android.lark.chameleon.pluginapi.ChameleonPluginHost

/** Makes the plugins of a document page for its host. */
fun interface TorriDorFactory {
    fun createPlugins(host: ChameleonPluginHost): List<Any>
}
