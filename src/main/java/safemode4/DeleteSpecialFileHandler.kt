/*
 * Parses a JSON action holding a path, a comparison operator and a size, and deletes the file or
 * directory at that path, either outright or only when its measured size passes the comparison.
 * handle first checks that the path exists, then picks between a direct delete and
 * checkFileCondition. Both routes return the path when the delete succeeds and null otherwise. Any
 * exception from parsing, measuring or deleting is caught, logged and turned into null.
 */
package safemode4

import com.alibaba.fastjson.JSON
import com.ss.android.lark.log.Log
import app.report7.ModuleLogger
import fileutils.FileUtils2
import java.io.File
import java.util.Locale

class DeleteSpecialFileHandler : SafeModeHandler {

    companion object {
        private const val SAFE_MODE_LOG_TAG = "safe_mode_2_0_NotifyBiz"
    }

    override fun handle(json: String?): String? {
        return kotlin.runCatching {
            val jsonObj = JSON.parseObject(json)
            val filePath = jsonObj.getString("filePath")
            val operator = jsonObj.getString("operator")
            val fileSize = jsonObj.getLongValue("fileSize")

            ModuleLogger.d("modules/platform-feature/safemode/", "DeleteSpecialFile", "34")
            Log.i(SAFE_MODE_LOG_TAG, """DeleteSpecialFile：filePath:$filePath operator: $operator fileSize: $fileSize current Thread=${Thread.currentThread().id}""")
            // A missing or empty path, or one that does not exist on disk, yields null and nothing
            // is deleted.
            if (filePath == null || filePath.isEmpty() || !File(filePath).exists()) {
                ModuleLogger.d("modules/platform-feature/safemode/", "DeleteSpecialFile", "42")
                Log.i(
                    SAFE_MODE_LOG_TAG,
                    "DeleteSpecialFile：filePath is null or not exists!"
                )
                return@runCatching null
            }
            // With no operator, or a fileSize of zero or less (a missing fileSize reads as 0), no
            // size check applies; for example {"filePath":"/x"} alone deletes /x.
            if (operator == null || operator.isEmpty() || fileSize <= 0) {
                // delete this file
                return@runCatching if (FileUtils2.deleteFile(File(filePath))) {
                    filePath
                } else {
                    null
                }
            } else {
                return@runCatching checkFileCondition(filePath, operator, fileSize)
            }
        }.getOrElse {e->
            val simpleName = SAFE_MODE_LOG_TAG
            ModuleLogger.d("modules/platform-feature/safemode/", "DeleteSpecialFile", "54")

            Log.i(simpleName, "DeleteSpecialFile execute failed! ${e.message}")
            // Null tells the caller the action failed, as the interface contract expects.
            null
        }
    }

    override fun name(): String {
        return "DeleteSpecialFile"
    }

    /**
     * Compares the target's current size with fileSize using the operator; for example, operator
     * "gt" with fileSize 1024 on a 2048-byte file gives true, so the file is deleted and its path
     * returned.
     */
    private fun checkFileCondition(filePath: String, operator: String, fileSize: Long): String? {
        // 文件是否满足大小条件
        val file = File(filePath)
        // 目录适配
        val currentSize: Long= if (file.isFile){
            file.length()
        }else{
            // Directories are measured by their total contents rather than by File.length.
            FileUtils2.getFolderSize(file)
        }
        // Locale.ROOT keeps the case change independent of the device locale, so "ge" still
        // matches "GE".
        val isTargetSize : Boolean = when (operator.uppercase(Locale.ROOT)){
            "EQ"->{
                currentSize == fileSize
            }
            "NE"->{
                currentSize != fileSize
            }
            "LT"->{
                currentSize < fileSize
            }
            "LE"->{
                currentSize <= fileSize
            }
            "GT"->{
                currentSize > fileSize
            }
            "GE"->{
                currentSize >= fileSize
            }
            else->{
                // An unrecognised operator never matches, so nothing is deleted and null is
                // returned.
                false
            }
        }
        // 文件满足大小条件，删除文件
        return if (isTargetSize){
            if (FileUtils2.deleteFile(File(filePath))){
                filePath
            }else{
                null
            }

        }else{
            null
        }
    }
}
