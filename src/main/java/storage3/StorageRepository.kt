/*
 * Pairs a storage space with the StorageQuery it was built from and declares no methods.
 */
package storage3

import com.fenmero.kmp.storage.StorageSpace

class StorageRepository(
    /**
     * 存储库
     */
    private val storage: StorageSpace,
    /**
     * 构造参数
     */
    private val query: StorageQuery,
) {

}
