/*
 * Declares one operation that opens a URL string, given an Android Context.
 */
package ui.link

import android.content.Context

interface UrlOpener {
    fun openUrl(context: Context, url: String)
}
