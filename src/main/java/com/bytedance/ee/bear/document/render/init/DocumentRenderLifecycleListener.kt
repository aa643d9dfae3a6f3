/*
 * Holds the plugin list for one page, filled from its factory on create and cleared on pause;
 * subclasses that override either callback must call super to keep the list in step.
 */
package com.bytedance.ee.bear.document.render.init

import com.bytedance.ee.bear.document.TorriDorFactory
import com.ss.android.lark.chameleon.pluginapi.ChameleonPluginHost

/**
 * Told of a document page's render lifecycle. On create it makes the page's plugins with its
 * factory; they are kept until the page pauses.
 */
open class DocumentRenderLifecycleListener(private val documentPluginFactory: TorriDorFactory) {
    /** The plugins made for the page, empty before create and after pause. */
    var plugins: List<Any> = emptyList()
        private set

    open fun onCreate(host: ChameleonPluginHost) {
        // A second onCreate replaces the list with a fresh one from the factory.
        plugins = documentPluginFactory.createPlugins(host)
    }

    open fun onPause(host: ChameleonPluginHost) {
        plugins = emptyList()
    }
}
