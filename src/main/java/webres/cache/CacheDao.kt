/*
 * Declares the storage operations for cache entries: lookups by key or group, full listing,
 * oldest-first loading, counting and writes.
 */
package webres.cache

interface CacheDao {
    fun findByKey(key: String): CacheEntry?

    fun loadByGroup(group: Int): List<CacheEntry>

    fun getAll(): List<CacheEntry>

    fun loadOldest(count: Int): List<CacheEntry>

    fun count(): Int

    fun insert(entry: CacheEntry)

    fun update(entry: CacheEntry)

    fun delete(entry: CacheEntry)
}
