/*
 * Declares opening a URL from a context, reporting the outcome as a Boolean.
 */
package ui.links

import android.content.Context

interface LinkOpener {
    fun openLink(context: Context, url: String): Boolean
}
