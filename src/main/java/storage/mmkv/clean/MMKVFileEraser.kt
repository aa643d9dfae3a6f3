/*
 * Erases an MMKV store while keeping its whitelisted keys. With no whitelist, the clean engine
 * deletes the store's files. Otherwise each whitelisted value that is present is copied into a
 * temporary ".bak" MMKV instance. The store is then cleared, the values are copied back, and the
 * backup files are deleted. copyValue moves one value by its declared type, so the same key list
 * works for both the backup pass and the restore pass.
 */
package storage.mmkv.clean

import android.content.Context
import com.ss.android.lark.storage.kv.mmkv.clean.MMKVFileResource
import com.obralix.component.logger.Log
import com.obralix.lark.platform.component.storage.clean.CleanEngine
import com.obralix.lark.platform.component.storage.clean.Cleaner2
import com.obralix.lark.platform.component.storage.clean.resource.ValueType
import com.tencent.mmkv.MMKV
import java.io.File
import storage.StorageKeys
import whitelist.WhitelistKey

class MMKVFileEraser : Cleaner2<MMKVFileResource> {
    override fun getResourceType(): Class<MMKVFileResource> {
        return MMKVFileResource::class.java
    }

    override fun clean(
        context: Context,
        cleanEngine: CleanEngine,
        mmkvFileResource: MMKVFileResource
    ): Cleaner2.EraseResult {
        // 如果没有白名单key，说明直接删除MMKV文件
        if (mmkvFileResource.whitelistKeys.isEmpty()) {
            return cleanEngine.cleanFiles(mmkvFileResource.getFilePaths(context))
        }
        // 有白名单键值，基于原有数据无损删除
        val mmkvBakName = mmkvFileResource.name + ".bak"
        val mmkvBakFilePath = MMKV.getRootDir() + "/" + mmkvBakName
        val mmkvBak = MMKV.mmkvWithID(mmkvBakName)
        val needToAddKeys = ArrayList<WhitelistKey>()
        val toBeEraseMMKV: MMKV = MMKV.mmkvWithID(mmkvFileResource.name)
        for (whitelistKey in mmkvFileResource.whitelistKeys) {
            var key: String = whitelistKey.key
            var valueType: ValueType = whitelistKey.valueType
            // A key missing under its own name is looked up under StorageKeys.altKey. If found
            // there, it is copied as a string. A key found under neither name is skipped.
            if (toBeEraseMMKV.containsKey(whitelistKey.key)) {
                key = whitelistKey.key
            } else {
                if (toBeEraseMMKV.containsKey(StorageKeys.altKey(whitelistKey.key))) {
                    key = StorageKeys.altKey(whitelistKey.key)
                    valueType = ValueType.STRING
                } else {
                    continue
                }
            }
            needToAddKeys.add(WhitelistKey(key, valueType))
            copyValue(toBeEraseMMKV, mmkvBak, WhitelistKey(key, valueType))
        }
        // 将原有数据清除
        toBeEraseMMKV.clearAll()

        // 将白名单数据重新加回
        for (whitelistKey in needToAddKeys) {
            // needToAddKeys holds only the names actually found, so the restore reads from the
            // backup exactly what the first loop wrote.
            copyValue(mmkvBak, toBeEraseMMKV, whitelistKey)
        }

        // 删除 Bak 文件
        try {
            // The backup's data file and its .crc companion are both removed. A failure is logged,
            // and the erase still reports success.
            File(mmkvBakFilePath).delete()
            File("$mmkvBakFilePath.crc").delete()
        } catch (e: Exception) {
            Log.logError("MMKVFileEraser", "MMKV delete bak file failed, MMKV name: " + mmkvFileResource.name, e)
        }
        return Cleaner2.EraseResult.ofSuccess(mmkvFileResource.name + " erase with whitelist key success")
    }

    private fun copyValue(from: MMKV, to: MMKV, key: WhitelistKey) {
        val copyKey = key.key
        val valueType = key.valueType
        when (valueType) {
            // These defaults apply only when the key is absent from the source; for STRING_SET the
            // default is null.
            ValueType.STRING -> to.putString(copyKey, from.getString(copyKey, ""))
            ValueType.INT -> to.putInt(copyKey, from.getInt(copyKey, 0))
            ValueType.LONG -> to.putLong(copyKey, from.getLong(copyKey, 0))
            ValueType.BOOLEAN -> to.putBoolean(copyKey, from.getBoolean(copyKey, false))
            ValueType.STRING_SET -> to.putStringSet(copyKey, from.getStringSet(copyKey, null))
            ValueType.FLOAT -> to.putFloat(copyKey, from.getFloat(copyKey, 0f))
        }
    }

    companion object
}
