/*
 * Two methods: a query on a Context for the dark look, and a notice of visibility changes.
 */
package chat.textloading

import android.content.Context

/** What a reply's loading text needs of the chat page around it: whether it shows dark, and telling the page it shows or hides. */
interface TextLoadingEnvironment {
    fun isNightMode(context: Context): Boolean

    fun onLoadingVisibilityChanged(visible: Boolean)
}
