/*
 * Builds a fresh ChameleonConfig whose plugin factory list gains one lambda, which makes a new
 * SyriRoService each time it is called.
 */
package com.bytedance.ee.bear.document.container

import com.ss.android.lark.chameleon.ChameleonConfig
import velnovel.SyriRoService

/** The document container. */
class DocumentImpl {
    companion object {
        /** The config of a document's web view: each view gets its own SSR render service. */
        @JvmStatic
        fun createChameleonConfig(): ChameleonConfig = ChameleonConfig().apply {
            pluginFactories += { SyriRoService() }
        }
    }
}
