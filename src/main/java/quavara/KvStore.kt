/*
 * Wraps a key-value repo, looked up by name, for string reads and writes; each getKvStore call
 * builds a new wrapper.
 */
package quavara

import com.bytedance.keva.Keva

/** A named key-value store of the documents, kept in the key-value SDK's repo of that name. */
class KvStore internal constructor(private val repo: Keva) {
    fun getString(key: String, defaultValue: String?): String? = repo.getString(key, defaultValue)

    /** Stores the value; null removes it. */
    fun putString(key: String, value: String?) = repo.storeString(key, value)
}

fun getKvStore(name: String): KvStore = KvStore(Keva.getRepo(name, 0))
