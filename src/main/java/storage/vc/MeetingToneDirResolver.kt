/*
 * Resolves paths for named files in the vc storage domain, for a given location. A name can be
 * looked up in the file storage or in the cache storage, and either lookup may yield null.
 */
package storage.vc

import com.ss.android.lark.storage.FileLocation
import com.ss.android.lark.storage.StorageName
import com.ss.android.lark.vfs.VFSPath
import com.obralix.lark.platform.component.storage.file.LarkFileStorage

public object MeetingToneDirResolver {
	private fun createStorageName(fileName: String): StorageName {
		return StorageName(StorageScopes.getVcStorage(), fileName)
	}

	private fun getCachedPath(location: FileLocation, name: StorageName): VFSPath? {
		return LarkFileStorage.getCacheStorage().getPath(location, name)
	}

	public fun getFilePath( location: FileLocation, fileName: String): VFSPath? {
		return LarkFileStorage.getFileStorage().getPath(location, createStorageName(fileName))
	}

	/**
	 * Uses the same name scheme as getFilePath but looks it up in the cache storage.
	 */
	public fun getCachedFilePath( location: FileLocation, fileName: String): VFSPath? {
		return getCachedPath(location, createStorageName(fileName))
	}

}
