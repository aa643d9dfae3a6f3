/*
 * Declares a single read-only string that the container takes from the extension.
 */
package app.webview.callback

/** A web container extension that supplies the text added to the page's user agent. */
interface WebViewUrlProvider {
    val url: String
}
