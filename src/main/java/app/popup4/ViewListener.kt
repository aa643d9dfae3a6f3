/*
 * Shows something over a page's web view and hides it again, given the activity and web view.
 */
package app.popup4

import android.app.Activity
import android.webkit.WebView

/** What a page shows over its web view (a watermark, the page's info) and takes away again. */
interface ViewListener {
    fun showOn(activity: Activity, webView: WebView)

    fun hideFrom(activity: Activity, webView: WebView)
}
