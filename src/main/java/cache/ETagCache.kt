/*
 * Keeps ETags in the "thumbnail_etag" shared preferences, reached through Koin's Context each time
 * prefs is read, behind one shared instance.
 */
package cache

import android.content.Context
import org.koin.java.KoinJavaComponent

/** The ETags of thumbnails fetched (per url and version), kept so a request may be answered 304. */
class ETagCache private constructor() {
    private val prefs
        get() = KoinJavaComponent.get<Context>(Context::class.java).getSharedPreferences("thumbnail_etag", Context.MODE_PRIVATE)

    /** Drops the ETag of [url] at [version], so its next request fetches the whole image again. */
    fun remove(url: String, version: String?) {
        // Keys join url and version with "#": for url u and version 2 the key is "u#2", and a null
        // version gives "u#".
        prefs.edit().remove("$url#${version.orEmpty()}").apply()
    }

    companion object {
        private val instance = ETagCache()

        @JvmStatic
        fun instance(): ETagCache = instance
    }
}
