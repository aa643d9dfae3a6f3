/*
 * Declares a request keyed by a context and path that reports its string result through a callback
 * rather than a return value.
 */
package resource.loader

import android.content.Context

interface ResourceLoader {
    fun request(context: Context, path: String, callback: (String) -> Unit)
}
