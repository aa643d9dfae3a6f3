/*
 * Callback contract that receives string messages, one per call.
 */
package webview.bridge4

interface LoadListener {
    fun onMessage(message: String)
}
