/*
 * Keeps a key-value cache bounded by maxSize in a database named by the given name plus ".db",
 * with an in-memory map of entries in front of it. Reads check the map first and then the
 * database, and each hit writes a fresh access time back to the database. Writes update an
 * existing row or, once the row count reaches maxSize, delete the rows returned by loadOldest
 * before inserting. The map gains entries on reads and writes, and loses them only when put evicts
 * rows.
 */
package webres.cache

import android.content.Context
import androidx.room.Room
import com.ss.android.lark.security.compliance.infra.storage.lru.CacheDatabase

class CacheManager2(context: Context, name: String, private val maxSize: Int) {
        private val db: CacheDatabase
        private val dao: CacheDao
        /**
         * Not capped by maxSize itself; it stays within the database's rows because eviction
         * removes keys from both.
         */
        private val memoryCache: MutableMap<String, CacheEntry> = HashMap<String, CacheEntry>()

        init {
            db = Room.databaseBuilder(
                context.getApplicationContext(),
                CacheDatabase::class.java,
                name + ".db"
            )
                .build()
            dao = db.cacheDao()
        }

        fun get(key: String): String? {
            // A memory hit still issues a database update so the stored access time stays current
            // for eviction.
            var entry = memoryCache.get(key)
            if (entry != null) {
                entry.accessTime = System.currentTimeMillis()
                dao.update(entry)
                return entry.value
            } else {
                // On a memory miss the row is loaded, stamped and cached; null comes back only
                // when the key is in neither place.
                entry = dao.findByKey(key)
                if (entry != null) {
                    entry.accessTime = System.currentTimeMillis()
                    dao.update(entry)
                    memoryCache[key] = entry
                    return entry.value
                } else {
                    return null
                }
            }
        }

        fun getAll(): HashMap<String, String> {
            val data = dao.getAll()
            val hashMap: MutableMap<String, String> =
                LinkedHashMap<String, String>(
                    maxOf(
                        data.size, 16
                    )
                )
            // Copying through destination first keeps the last value for a repeated key. The key
            // still sits at the position of its first appearance, though the returned plain
            // HashMap drops that order.
            val destination: MutableMap<String, String> =
                LinkedHashMap<String, String>()
            for (element in data) {
                destination[element.key] = element.value
            }
            for (entry in destination.entries) {
                hashMap[entry.key] = entry.value
            }
            // Every listed row gets its own update call and is cached in memory, so a full listing
            // refreshes all access times.
            for (entry in data) {
                entry.accessTime = System.currentTimeMillis()
                dao.update(entry)
                memoryCache[entry.key] = entry
            }
            return HashMap<String, String>(hashMap)
        }

        /**
         * Unlike getAll, this neither updates access times nor fills the memory cache.
         */
        fun getAllByGroup(group: Int): HashMap<String, String> {
            val data = dao.loadByGroup(group)
            val hashMap: MutableMap<String, String> =
                LinkedHashMap<String, String>(
                    maxOf(
                        data.size, 16
                    )
                )
            val destination: MutableMap<String, String> =
                LinkedHashMap<String, String>()
            for (element in data) {
                destination[element.key] = element.value
            }
            for (entry in destination.entries) {
                hashMap[entry.key] = entry.value
            }
            return HashMap<String, String>(hashMap)
        }

        fun put(key: String, value: String) {
            // An existing key is overwritten in place, so no eviction happens and the count is
            // unchanged.
            var entry = dao.findByKey(key)
            if (entry != null) {
                entry.value = value
                entry.accessTime = System.currentTimeMillis()
                dao.update(entry)
                memoryCache[key] = entry
            } else {
                // Example with maxSize 100: count 99 gives -1, so nothing is evicted and the
                // insert makes 100; count 100 gives 0, so max(5, 1) = 5 rows go and the insert
                // leaves 96; count 110 deletes 11 rows, leaving 100 after the insert.
                val count = dao.count()
                val count2 = count - this.maxSize
                // Full: evict the least recently accessed entries, at least 5 at a time.
                if (count2 >= 0) {
                    val data = dao.loadOldest(maxOf(5, count2 + 1))

                    for (element in data) {
                        dao.delete(element)
                        memoryCache.remove(element.key)
                    }
                }

                // The id is left at its default 0.
                entry = CacheEntry(key = key, value = value)
                dao.insert(entry)
                memoryCache[key] = entry
            }
        }
    }
