/*
 * Backs the string store with private SharedPreferences opened once by name; writes and clears use
 * apply, so they persist asynchronously.
 */
package storage.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * description keep simple, just KV type
 *
 */
internal class SharedPrefsStore(
    private val appContext: Context,
    private val storeName: String,
) : KeyValueStore {

    private val prefs: SharedPreferences = appContext.applicationContext.getSharedPreferences(
        storeName, Context.MODE_PRIVATE
    )

    override fun getString(key: String, defaultValue: String): String {
        // A stored null falls back to the default, so null is never returned.
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        prefs.edit()?.putString(key, value)?.apply()
    }

    override fun clear() {
        prefs.edit()?.run {
            // Each current key is removed within one edit, which is applied once.
            for (key in prefs.all.keys) {
                remove(key)
            }
            apply()
        }
    }
}
