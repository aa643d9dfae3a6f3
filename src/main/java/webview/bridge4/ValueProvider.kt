/*
 * Looks up an optional integer value for a given module name.
 */
package webview.bridge4

interface ValueProvider {
    fun getValue(module: String) : Int?
}
