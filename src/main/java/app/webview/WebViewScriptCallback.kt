/*
 * Declares one method that receives a function for looking up values by name.
 */
package app.webview

/** A plugin the page's script starts: [evaluateScript] hands it the lookup of the page's values by name. */
interface WebViewScriptCallback {
    fun evaluateScript(param: (String) -> Any?)
}
