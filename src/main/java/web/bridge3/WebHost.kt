/*
 * Both getters may return null, so callers check the activity and URL before use.
 */
package web.bridge3

import android.app.Activity

/** The page side of a bridge: the activity that shows it, its url, and loading another url. */
interface WebHost {
    fun getActivity(): Activity?

    fun getUrl(): String?

    fun loadUrl(url: String)
}
