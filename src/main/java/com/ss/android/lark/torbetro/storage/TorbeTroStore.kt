/*
 * Keeps records and the per-business storages in step under the store's lock: put writes a host
 * under its key into both, and remove deletes it from both. Putting a key that already exists
 * replaces its host but keeps its place in insertion order.
 */
package com.ss.android.lark.torbetro.storage

import com.ss.android.lark.torbetro.core.PageBiz
import com.ss.android.lark.torbetro.core.PageHost
import com.ss.android.lark.torbetro.core.PageKey

/**
 * The pool's pages: every page by key ([records]) and each business's own storage. A weighted store
 * ranks its pages by weight; an unweighted one keeps them in the order they were put.
 */
class TorbeTroStore(val isWeighted: Boolean = true) {
    val records: MutableMap<PageKey, PageHost> = LinkedHashMap()
    val storages: MutableMap<PageBiz, PageStorage<PageKey, PageHost>> = LinkedHashMap()

    /**
     * Creates a business's storage on first use; the storage stays, even when empty, after its
     * pages are removed.
     */
    @Synchronized
    fun getStorage(biz: PageBiz): PageStorage<PageKey, PageHost> = storages.getOrPut(biz) { PageStorage() }

    @Synchronized
    fun put(host: PageHost) {
        records[host.getPageKey()] = host
        getStorage(host.biz)[host.getPageKey()] = host
    }

    @Synchronized
    fun remove(key: PageKey): PageHost? {
        // The result comes from records; it is null when the key was never put.
        storages[key.biz]?.remove(key)
        return records.remove(key)
    }
}
