/*
 * Handlers and outgoing messages are both keyed by name; message data travels as text.
 */
package web

/**
 * The page side of the AI keyboard bridge: sends a message to the page's script and keeps the
 * handlers that answer the page's calls by name.
 */
interface BriraRaStateProvider {
    fun dispatchMessage(name: String, data: String)

    fun registerHandler(name: String, handler: BridgeHandler<*>)

    fun unregisterHandler(name: String)
}
