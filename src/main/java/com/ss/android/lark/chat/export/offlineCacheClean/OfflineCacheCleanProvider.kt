/*
 * One process-wide registry of listeners: pages register and unregister themselves, and whoever
 * cleans the cache calls notifyCleaned to reach them all.
 */
package com.ss.android.lark.chat.export.offlineCacheClean

import java.util.concurrent.CopyOnWriteArrayList

/** Where pages register to hear of the offline cache being cleaned. */
object OfflineCacheCleanProvider {
    class Registry {
        /**
         * Copy-on-write, so notifying walks a snapshot and listeners may unregister while being
         * told; addIfAbsent keeps duplicates out.
         */
        private val listeners = CopyOnWriteArrayList<OfflineCacheCleanListener>()

        fun registerListener(listener: OfflineCacheCleanListener) {
            listeners.addIfAbsent(listener)
        }

        fun unregisterListener(listener: OfflineCacheCleanListener) {
            listeners.remove(listener)
        }

        /** The cache was cleaned: every registered listener is told. */
        fun notifyCleaned() {
            listeners.forEach { it.onOfflineCacheCleaned() }
        }
    }

    private val registry = Registry()

    @JvmStatic
    fun getRegistry(): Registry = registry
}
