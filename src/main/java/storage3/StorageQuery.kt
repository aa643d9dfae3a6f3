/*
 * Bundles a storage API, a backend and a list of observers as a ParamsBase parameter object, and
 * exposes them in a fixed order through getObjects.
 */
package storage3

import com.fenmero.kmp.storage.StorageBackend
import params.ParamsBase

class StorageQuery(
    /**
     * 存储接口
     */
    private var api: StorageApi,
    /**
     * 存储库
     */
    private var store: StorageBackend,
    /**
     * 存储键
     */
    private var keys: List<StorageObserver>
) : ParamsBase() {
    /**
     * Builds a new array on each call, in constructor order: api, store, keys.
     */
    override fun getObjects(): Array<Any?> = arrayOf(api, store, keys)
}
