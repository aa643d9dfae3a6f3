/*
 * Holds one cached key and value with a mutable value and access time; getObjects returns id, key,
 * value and access time in that order.
 */
package webres.cache

import params.ParamsBase

class CacheEntry(
    val id: Int = 0,
    val key: String,
    value: String,
    accessTime: Long = System.currentTimeMillis()
) : ParamsBase() {
    var value: String = value
    var accessTime: Long = accessTime

    override fun getObjects(): Array<Any?> {
        return arrayOf<Any?>(id, key, value, accessTime)
    }
}
