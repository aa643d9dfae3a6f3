/*
 * Caches the real values and rich media metadata behind inserted text references, grouped by
 * message, plus two flat per-value caches filled on demand by caller-supplied loaders. Writers
 * store entries with putCacheInfo under a message id. Readers look them up by message and value id
 * or, without a message id, scan every cached message and take the match from the most recently
 * used one. Only twenty messages are kept, so evicted entries make lookups return null.
 */
package textcache

import android.util.LruCache
import com.valreria.im.bean.IMMetaInfo
import com.valreria.im.bean.message.RichMediaMeta
import com.valreria.utils.logger.FLogger
import java.util.concurrent.ConcurrentHashMap

object TextContentCache {

    /**
     * Evicting a message drops all of its values at once, and each get on this cache marks that
     * message most recently used.
     */
    private val contentCache = LruCache<String, ConcurrentHashMap<String, InsertTextReferenceCache>>(20) // Map<messageId, Map<valueId, Value>>

    /**
     * Holds up to 30 references keyed by value id alone, independent of any message, and is filled
     * only through getOrLoadReference.
     */
    private val referenceCache = LruCache<String, IMMetaInfo.InsertTextReference>(30) // Map<valueId, Value>

    /**
     * Same shape as referenceCache, filled only through getOrLoadRichMediaMeta.
     */
    private val metaCache = LruCache<String, RichMediaMeta>(30) // Map<valueId, RichMediaMeta>

    /**
     * A null result from load is not cached, so a later call for the same id runs load again. This
     * method is not synchronized, so two threads that miss together may both run load.
     */
    fun getOrLoadRichMediaMeta(valueId: String?, load: (String) -> RichMediaMeta?): RichMediaMeta? {
        if (valueId == null) {
            return null
        }
        val cacheInfo = metaCache[valueId]
        if (cacheInfo != null) {
            return cacheInfo
        }

        val loaded = load(valueId)
        if (loaded != null) {
            metaCache.put(valueId, loaded)
            return loaded
        }
        return null
    }

    fun getOrLoadReference(valueId: String?, load: (String) -> IMMetaInfo.InsertTextReference?): IMMetaInfo.InsertTextReference? {
        if (valueId == null) {
            return null
        }
        val cacheInfo = referenceCache[valueId]
        if (cacheInfo != null) {
            return cacheInfo
        }

        val loaded = load(valueId)
        if (loaded != null) {
            referenceCache.put(valueId, loaded)
            return loaded
        }
        return null
    }

    /**
     * Synchronized so two threads storing the first values of one message cannot each create an
     * inner map, with one replacing the other. A repeated valueId overwrites the earlier entry.
     */
    @Synchronized
    fun putCacheInfo(messageId: String, valueId: String, cacheInfo: InsertTextReferenceCache) {
        val cacheInfoMap = contentCache.get(messageId)
        if (cacheInfoMap != null) {
            cacheInfoMap[valueId] = cacheInfo
        } else {
            val newCacheInfoMap = ConcurrentHashMap<String, InsertTextReferenceCache>(mapOf(valueId to cacheInfo))
            contentCache.put(messageId, newCacheInfoMap)
        }
    }

    @Synchronized
    fun getDataValue(
            messageId: String?,
            valueId: String,
            logId: String?,
    ): String? {
        // Without a message id the value is searched across all cached messages instead.
        if (messageId == null) {
            return getDataValueAnywhere(valueId, logId)
        }
        val cacheInfo = contentCache[messageId]?.get(valueId)
        val value = cacheInfo?.realValue
        if (logId != null) {
            if (value != null) {
                FLogger.d("TextContentCacheUtils", "getDataValue success✅✅ source:$logId valueId:$valueId")
            } else {
                FLogger.d("TextContentCacheUtils", "getDataValue failed❌❌ source:$logId valueId:$valueId")
            }
        }
        return value
    }

    /**
     * Like getDataValue but returns the whole entry, and has no all-messages fallback.
     */
    @Synchronized
    fun getDataValueCacheInfo(
        messageId: String,
        valueId: String,
        logId: String?,
    ): InsertTextReferenceCache? {
        val cacheInfo = contentCache[messageId]?.get(valueId)
        if (logId != null) {
            if (cacheInfo != null) {
                FLogger.d(
                    "TextContentCacheUtils",
                    "getDataValueCacheInfo success✅✅ source:$logId valueId:$valueId"
                )
            } else {
                FLogger.d(
                    "TextContentCacheUtils",
                    "getDataValueCacheInfo failed❌❌ source:$logId valueId:$valueId"
                )
            }
        }
        return cacheInfo
    }

    @Synchronized
    private fun findRichMediaMeta(
        valueId: String,
        logId: String?,
    ): RichMediaMeta? {
        var cacheInfo: RichMediaMeta? = null
        // 新建一个 LinkedHashMap，按最近最少使用的顺序存储键值对，遍历后保留最后一个匹配项的值
        val map = contentCache.snapshot()
        // Example: if older message A and newer message B both hold valueId v, B comes last, so
        // B's metadata is returned. It is returned even when it is null and A's is set.
        for (entry in map) {
            if (entry.value[valueId] != null) {
                cacheInfo = entry.value[valueId]?.richMediaMeta
            }
        }


        if (cacheInfo != null) {
            FLogger.d("TextContentCacheUtils", "getRichMediaMeta success✅✅ source:$logId valueId:$valueId")
        } else {
            FLogger.d("TextContentCacheUtils", "getRichMediaMeta failed❌❌ source:$logId valueId:$valueId")
        }
        return cacheInfo
    }

    @Synchronized
    fun getRichMediaMeta(
        messageId: String?,
        valueId: String,
        logId: String?,
    ): RichMediaMeta? {
        // The all-messages scan logs on every call, even when logId is null.
        if (messageId == null) {
            return findRichMediaMeta(valueId, logId)
        }
        val cacheInfo = contentCache[messageId]?.get(valueId)
        val value = cacheInfo?.richMediaMeta
        if (logId != null) {
            if (value != null) {
                FLogger.d("TextContentCacheUtils", "getRichMediaMeta success✅✅ source:$logId valueId:$valueId")
            } else {
                FLogger.d("TextContentCacheUtils", "getRichMediaMeta failed❌❌ source:$logId valueId:$valueId")
            }
        }
        return value
    }


    @Synchronized
    fun getDataValueAnywhere(
        valueId: String,
        logId: String?,
    ): String? {
        var value: String? = null
        // 新建一个 LinkedHashMap，按最近最少使用的顺序存储键值对，遍历后保留最后一个匹配项的值
        val map = contentCache.snapshot()
        // snapshot copies without promoting entries, so scanning leaves the LRU order unchanged.
        // With A older and B newer both holding v, B's realValue is returned.
        for (entry in map) {
            if (entry.value[valueId] != null) {
                value = entry.value[valueId]?.realValue
            }
        }

        if (value != null) {
            FLogger.d("TextContentCacheUtils", "getDataValue success✅✅ source:$logId valueId:$valueId")
        } else {
            FLogger.d("TextContentCacheUtils", "getDataValue failed❌❌ source:$logId valueId:$valueId")
        }
        return value
    }
}
