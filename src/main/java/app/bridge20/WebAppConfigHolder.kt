/*
 * A thread-safe map of config values: put replaces an earlier value under the same key, and get
 * returns null for a key never put.
 */
package app.bridge20

import java.util.concurrent.ConcurrentHashMap

/** A web app's bridge config: values set by the container under a key. */
class WebAppConfigHolder {
    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]
}
