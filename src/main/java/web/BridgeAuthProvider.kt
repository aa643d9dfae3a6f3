/*
 * Keeps a process-wide set of public handler classes, guarded by the set's own lock for both
 * registering and lookup; the set only grows.
 */
package web

import com.bytedance.ee.bear.jsbridge.auth.BridgeAuthType

/**
 * Says which pages may call a bridge handler: handlers registered as public with [openToAll]
 * answer any page, the others the documents' own pages only.
 */
object BridgeAuthProvider {
    private val publicHandlers = mutableSetOf<Class<*>>()

    @JvmStatic
    fun openToAll(handlerClass: Class<*>) {
        synchronized(publicHandlers) { publicHandlers.add(handlerClass) }
    }

    @JvmStatic
    fun authType(handler: BridgeHandler<*>): BridgeAuthType = synchronized(publicHandlers) {
        // Matching is by exact class, so a subclass of a registered class still gets DOCS_ONLY.
        if (publicHandlers.contains(handler.javaClass)) BridgeAuthType.PUBLIC else BridgeAuthType.DOCS_ONLY
    }
}
