/*
 * Declares a plugin kind by its name and a factory for its components.
 */
package app.webview

/** Makes the platform view plugins of one kind ([name]) that a web page asks for. */
interface WebViewPlugin {
    fun name(): String

    fun create(params: Any?): WebViewComponent
}
