/*
 * Builds a new FileStorage over an app folder on each call; nothing is cached. larkSpace roots at
 * filesDir/lark and currentUserSpace2 at its user subfolder, for example files/lark/user.
 */
package com.obralix.lark.platform.component.storage.file

import com.ss.android.lark.storage.file.FileStorage
import com.ss.android.lark.utils.LarkContext
import java.io.File

/**
 * The program's file storages in the app's private folders: the files (kept), the cache (the system
 * may clear it) and the program's own space under the files.
 */
object LarkFileStorage {

    @JvmStatic
    fun getFileStorage(): FileStorage = FileStorage(LarkContext.getApplication().filesDir)

    @JvmStatic
    fun getCacheStorage(): FileStorage = FileStorage(LarkContext.getApplication().cacheDir)

    @JvmStatic
    fun larkSpace(): FileStorage = FileStorage(File(LarkContext.getApplication().filesDir, "lark"))

    /** The signed-in user's space inside the program's own space. */
    @JvmStatic
    fun currentUserSpace2(): FileStorage = FileStorage(File(larkSpace().root, "user"))
}
