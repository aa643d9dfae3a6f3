/*
 * Holds the two storage domains, vc and global, created once and returned by the getters.
 */
package storage.vc

import com.ss.android.lark.storage.StorageDomain

public object StorageScopes {
	private val vcStorage = StorageDomain("vc")
	private val globalStorage = StorageDomain("global")

	public fun getGlobalStorage(): StorageDomain {
		return globalStorage
	}

	public fun getVcStorage(): StorageDomain {
		return vcStorage
	}

}
