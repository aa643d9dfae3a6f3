/*
 * Declares a write-only string cache and one implementation backed by a private SharedPreferences
 * file.
 */
package app.cache4

import android.content.Context

/** The program's small key-value cache of server responses (registered in Koin at the start). */
interface CacheService {
    fun put(key: String, value: String)
}

/** The cache kept in the app's shared preferences. */
class PreferencesCacheService(context: Context) : CacheService {
    private val prefs = context.getSharedPreferences("response_cache", Context.MODE_PRIVATE)

    override fun put(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so put does not wait
        // on storage; a repeated key overwrites its old value.
        prefs.edit().putString(key, value).apply()
    }
}
