package reflect.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * 缓存 KClass 对应的 Java 类名。
 */
object ClassNameCache {

    /**
     * A concurrent map, so threads can read and insert names without extra locking.
     */
    private val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

    fun getClassName(kc: KClass<*>): String {
        // On a miss, resolveClassName computes the name and also stores it in the cache.
        return cache[kc] ?: resolveClassName(kc)
    }

    fun resolveClassName(kc: KClass<*>): String = kc.java.name.let {
        cache.put(kc, it)
        return@let it
    }


}
