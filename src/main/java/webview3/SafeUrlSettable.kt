/*
 * Declares a setter that takes a possibly null URL string.
 */
package webview3

interface SafeUrlSettable {
    fun setSafeUrl(url: String?)
}
