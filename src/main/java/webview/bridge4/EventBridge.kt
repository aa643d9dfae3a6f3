/*
 * Contract for pushing named events with optional data and for triggering a load.
 */
package webview.bridge4

interface EventBridge {
    fun sendEvent(event: String, data: Any?)

    fun load()
}
