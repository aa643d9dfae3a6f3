/*
 * Gives the safe-mode code one singleton entry point for its files, crash counter and preferences.
 * Every public method except init first initializes lazily from LarkContext.getApplication(), so
 * callers need not call init, and the lateinit fields are read only after that. init creates the
 * safe_mode and safemode_npth directories and hands them to ContinuousCrashCounter. It also
 * records the directories that deleteRecursively refuses to remove. The other methods forward to
 * the counter or to SafeModePreferences.
 */
package safemode5

import android.content.Context
import android.os.Build
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.FileConsts
import com.ss.android.lark.utils.LarkContext
import logtrace.LogLocation
import java.io.File
import java.nio.file.Files

/**
 * 封装各种本地存储能力.
 */
object SafeModeStorage {

    /**
     * This flag is set last in init, so a throw partway through leaves it false and the next call
     * runs init again.
     */
    private var initialized: Boolean = false
    private lateinit var safeModeDir: File
    private lateinit var npthDir: File
    private lateinit var appDir: File
    private lateinit var sdkLogDir: File

    private lateinit var crashCounter: ContinuousCrashCounter
    private lateinit var prefs: SafeModePreferences


    /**
     * Returns true only when some delete call reports success. On Android O and later,
     * Files.deleteIfExists returning false means nothing was there, and File.delete is then tried.
     * Earlier versions call File.delete twice. If anything throws, such as deleteIfExists on a
     * non-empty directory, one File.delete is the last attempt. Each final failure is logged.
     */
    private fun deleteFile(file: File): Boolean {
        // 首次删除失败时再用 File.delete 重试一次
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!Files.deleteIfExists(file.toPath())) {
                    if (!file.delete()){
                        LogLocation.record("modules/platform-feature/safemode/", "SafeModeStorage", "193")
                        Log.i("safe_mode_2_0_SafeModeStorage", "file delete failed${file.path}")
                        false
                    }else{
                        true
                    }
                } else{
                    true
                }
            }else{
                if (!file.delete()){
                    if (!file.delete()){
                        LogLocation.record("modules/platform-feature/safemode/", "SafeModeStorage", "203")
                        Log.i("safe_mode_2_0_SafeModeStorage", "file delete failed${file.path}")
                        false
                    }else{
                        true
                    }
                } else{
                    true
                }
            }
        }catch(t : Throwable){
            if (!file.delete()){
                LogLocation.record("modules/platform-feature/safemode/", "SafeModeStorage", "213")
                Log.i("safe_mode_2_0_SafeModeStorage", "file delete failed${file.path}")
                false
            }else{
                true
            }
        }
    }

    fun recordCrash(timestamp: Long): Boolean {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        return crashCounter.recordContinuousCrash(timestamp)
    }

    fun commitPrefs(): Boolean {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        return prefs.commit()
    }

    fun clearCrashRecords(): Boolean {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        return crashCounter.clearCrashRecords()
    }

    /**
     * safemode 删除文件
     */
    fun deleteRecursively(s: File?): Boolean {
        try {
            if (!initialized) {
                init(LarkContext.getApplication())
            }
            // 如果文件null或者不存在，直接返回 true
            if (s == null || !s.exists()) {
                return true
            }
            // 如果删除的是安全模式目录则不能删除
            if (s == safeModeDir || s == appDir || s == sdkLogDir) {
                return false
            }
            if (s.isFile) {
                return deleteFile(s)
            } else {
                // 文件夹先递归删除文件
                s.listFiles()?.forEach {
                    // Child results are ignored; a child that survives makes the final directory
                    // delete fail, and that is how a partial delete shows up as false.
                    deleteRecursively(it)
                }
                // 删除文件夹
                return deleteFile(s)
            }
        } catch (t: Throwable) {

        }
        // This is reached only when something threw; the error is swallowed and reported as false.
        return false
    }

    fun getBoolean(key: String): Boolean {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        // Missing keys read as false.
        return prefs.getBoolean(key, false)
    }

    fun getNativeCrashInfo(): CrashCountInfo? {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        // This deletes the native crash markers in safemode_npth as it counts them, so each marker
        // is counted once.
        return crashCounter.handleNativeCrash()
    }

    fun <T> getList(key: String, clazz: Class<T>): MutableList<T>? {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        return prefs.getList(key, clazz)
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        return prefs.getObject(key, clazz)
    }

    fun getNpthDir() : File {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        return npthDir;
    }

    fun getString(key: String): String? {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        return prefs.getString(key)
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        if (initialized) {
            return
        }

        // safe_mode holds the count file, and safemode_npth holds the native crash markers that
        // ContinuousCrashCounter reads.
        safeModeDir = File(context.filesDir, "safe_mode")
        if (!safeModeDir.exists()) {
            safeModeDir.mkdirs()
        }
        npthDir = File(safeModeDir, "safemode_npth")
        if (!npthDir.exists()) {
            npthDir.mkdirs()
        }
        crashCounter = ContinuousCrashCounter(safeModeDir, npthDir)

        prefs = SafeModePreferences(context)
        appDir = File(FileConsts.getAppDirPath(context))
        // This path is resolved relative to the parent of filesDir, which is the app's data
        // directory.
        sdkLogDir = File(context.filesDir.parent, "databases/sdk_storage/log")
        initialized = true
    }

    fun markCrashCountCleared(): Boolean {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        // Keeps the count but zeroes its expiry, so the next recordCrash at count 4 or more
        // restarts from 1.
        return crashCounter.clearCountExpiry()
    }

    fun putBoolean(key: String, value: Boolean) {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        prefs.putBoolean(key, value)
    }

    fun putList(key: String, value: MutableList<*>) {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        prefs.putList(key, value)
    }

    fun putObject(key: String, value: Any) {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        prefs.putObject(key, value)
    }

    fun putString(key: String, value: String?) {
        if (!initialized) {
            init(LarkContext.getApplication())
        }

        prefs.putString(key, value)
    }
}
