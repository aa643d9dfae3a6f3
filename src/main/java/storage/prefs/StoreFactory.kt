/*
 * Builds a SharedPreferences-backed store, throwing unless the untyped context argument is an
 * Android Context.
 */
package storage.prefs

import android.content.Context

object StoreFactory {

    fun createStore(storeName: String, context: Any?): KeyValueStore {
        if (context !is Context) {
            throw IllegalArgumentException("must parse context arguement in Settings!")
        }
        return SharedPrefsStore(context, storeName)
    }
}
