/*
 * Pairs a Long key with any value and returns both from getObjects.
 */
package search.cache

import params.ParamsBase

class CacheEntry(val key: Long, val value: Any) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(key, value)
}
