package com.ss.android.lark.storage.kv.mmkv.clean

import android.content.Context
import com.obralix.lark.platform.component.storage.clean.CleanResource
import com.tencent.mmkv.MMKV
import java.io.File
import whitelist.WhitelistKey

/** One MMKV store to clean, with the keys it keeps. */
class MMKVFileResource(
    override val name: String,
    val whitelistKeys: List<WhitelistKey> = emptyList()
) : CleanResource {
    /** The store's file and its crc file. */
    fun getFilePaths(context: Context): List<String> {
        val path = File(MMKV.getRootDir(), name).absolutePath
        return listOf(path, "$path.crc")
    }
}
