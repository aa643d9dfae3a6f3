/*
 * Marker interface with no members. It serves as the upper bound for getPlugin in
 * ExtendedWebViewCallback.
 */
package webview2

interface WebViewPlugin
