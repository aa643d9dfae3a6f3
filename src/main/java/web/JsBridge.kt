/*
 * Sends named messages to JavaScript and adds or removes named native message handlers.
 */
package web

interface JsBridge {
    fun dispatchBridgeMsg(
        name: String,
        data: Any? = null,
        callback: BridgeCallback? = null
    )

    fun removeMessageHandler(name: String)

    fun registerMessageHandler(name: String, handler: BridgeHandler<*>)
}
