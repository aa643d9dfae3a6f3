/*
 * Activity and url are nullable, so callers must handle either being missing.
 */
package app.webview8

import android.app.Activity

/** The page that a bridge call came from: its activity and url, and loading another url there. */
interface WebViewHost {
    val activity: Activity?
    val url: String?

    fun loadUrl(url: String)
}
