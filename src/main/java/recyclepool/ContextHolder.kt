/*
 * Keeps the given context in a private field; the companion object is empty.
 */
package recyclepool

import android.content.Context

class ContextHolder(private val appContext: Context) {
    companion object {
    }
}
