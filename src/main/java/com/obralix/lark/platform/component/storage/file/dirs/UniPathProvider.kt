/*
 * Describes an app space through three queries: its root as a path string, its SpaceType (whose
 * only constant is LARK), and the VFS path for updates inside a given FileStorage.
 */
package com.obralix.lark.platform.component.storage.file.dirs

import android.content.Context
import com.ss.android.lark.storage.file.FileStorage
import com.ss.android.lark.vfs.VFSPath

/**
 * Where an app space keeps its files: its root folder, its kind and the folder its updates go to.
 */
interface UniPathProvider {
    enum class SpaceType { LARK }

    fun getSpaceRoot(context: Context): String

    fun getSpaceType(): SpaceType

    fun getUpdatePath(fs: FileStorage): VFSPath
}
