/*
 * Keeps a single process-wide record of the web view hosts that native components have been
 * attached to. attach records a host and isAttached checks whether it was recorded.
 */
package com.bytedance.ee.lark.component

import app.webview5.WebViewHost
import java.util.Collections
import java.util.WeakHashMap

/** The native components' sandwich rendering: the web views that native views are layered over and under. */
class LarkComponents private constructor() {
    /**
     * Weak keys let a host that is dropped elsewhere leave the set on its own. The synchronized
     * wrapper lets several threads attach and check hosts.
     */
    private val attached: MutableSet<WebViewHost> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun attach(host: WebViewHost) {
        attached.add(host)
    }

    fun isAttached(host: WebViewHost): Boolean = host in attached

    companion object {
        /**
         * Made when the class loads. The private constructor leaves this as the only instance.
         */
        private val INSTANCE = LarkComponents()

        @JvmStatic
        fun get(): LarkComponents = INSTANCE
    }
}
