package com.ss.android.lark.storage.file

import com.ss.android.lark.storage.FileLocation
import com.ss.android.lark.storage.StorageName
import com.ss.android.lark.vfs.VFSPath
import java.io.File

/**
 * A file storage rooted in one folder: a stored name resolves to root / location folder / domain
 * folders / name.
 */
class FileStorage(val root: File) {

    fun getVFSPath(location: FileLocation, name: StorageName): VFSPath =
        VFSPath(File(File(root, location.dirName), name.relativePath()).path)

    /** The same path as [getVFSPath]; null never comes back from a rooted storage. */
    fun getPath(location: FileLocation, name: StorageName): VFSPath? = getVFSPath(location, name)

    fun resolve(location: FileLocation, name: StorageName): VFSPath = getVFSPath(location, name)
}
