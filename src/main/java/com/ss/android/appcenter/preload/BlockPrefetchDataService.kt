// The app center's block prefetch service (com.ss.android.appcenter.preload): the
// data fetched ahead for workplace blocks, by block id.
package com.ss.android.appcenter.preload

import java.util.concurrent.ConcurrentHashMap

open class BlockPrefetchDataService {
    /**
     * A concurrent map, whose remove is atomic: when two threads take the same block id, only one
     * of them gets the data.
     */
    private val prefetched = ConcurrentHashMap<String, String>()

    fun putPrefetchData(blockId: String, data: String) {
        // A second put for the same block id replaces data that was not yet taken.
        prefetched[blockId] = data
    }

    /** The data fetched ahead for [blockId], taken out (each is used once), or null. */
    fun takePrefetchData(blockId: String): String? = prefetched.remove(blockId)
}
