/*
 * Keeps a running count of consecutive crashes in the name of one file in crashCountDir, shaped
 * ContinuousCrashCountFile-count-timestamp-expireTime. recordContinuousCrash creates or renames
 * that file, and CrashCountInfo.parse reads it back. handleNativeCrash turns marker files in
 * nativeCrashDir into recorded crashes, then returns the current count. Recording and native
 * handling lock on the class object, so all instances share one lock.
 */
package safemode5

import com.norriren.component.safemode.v2.config.SafeModeConfigManager
import java.io.File

class ContinuousCrashCounter(private val crashCountDir: File, private val nativeCrashDir: File) {

    companion object

    /**
     * The name is the only storage; parse splits it on '-', so the field order here must match
     * CrashCountInfo.parse.
     */
    private fun buildFileName(count: Int, timestamp: Long, expireTime: Long): String {
        return "ContinuousCrashCountFile-${count}-${timestamp}-${expireTime}"
    }

    /**
     * 计算到期时间
     */
    private fun computeExpireTime(timestamp: Long): Long {
        // expiredTimeGap is treated as hours, so a gap of 24 gives timestamp + 86,400,000 ms.
        return timestamp + SafeModeConfigManager.getCrashConfig().expiredTimeGap * 60 * 60 * 1000
    }

    private fun createCountFile(timestamp: Long) : Boolean{
        try {
            val file = File(crashCountDir, buildFileName(1, timestamp,
                    computeExpireTime(timestamp)))
            return file.createNewFile()
        } catch (e: Exception) {
        }

        return false;
    }

    private fun findCountFile(): File? {
        if (!crashCountDir.exists()) {
            return null
        }
        val listFiles = crashCountDir.listFiles() ?: return null
        // When several count files exist, this returns whichever comes first in listFiles order,
        // and that order is unspecified.
        for (file in listFiles) {
            var fileName = file.name
            if (fileName.contains("ContinuousCrashCountFile")) {
                return file
            }
        }
        return null
    }

    private fun parseLongOrZero(str: String?): Long {
        if (str == null) {
            return 0
        }

        var value = 0L
        try {
            value = str.toLong()
        } catch (ignored: Throwable) {

        }
        return value
    }

    private fun renameFile(src: File, newName: String): Boolean {
        val dest = File(src.parent, newName)
        return src.renameTo(dest)
    }

    /**
     * 记录连续闪退
     * @return true(记录成功)
     */
    fun recordContinuousCrash(timestamp: Long): Boolean{
        synchronized(ContinuousCrashCounter::class.java) {
            var file = findCountFile()
            // parse deletes an expired file and returns null, so an expired count falls through to
            // createCountFile and restarts at 1.
            var crashInfo = CrashCountInfo.parse(file)
            if (crashInfo != null) {
                //增加计数；计数达到4次且到期时间已清空时重置为1
                val newFileName = if (crashInfo.count >= 4 && crashInfo.expireTime == 0L) {
                    buildFileName(1, timestamp,
                            computeExpireTime(timestamp))
                } else {
                    buildFileName(crashInfo.count + 1, timestamp,
                            computeExpireTime(timestamp))
                }
                return if (file != null) renameFile(file, newFileName) else false
            } else {
                return createCountFile(timestamp)
            }
        }
    }

    /**
     * 清空闪退记录
     */
    fun clearCrashRecords() : Boolean{
        // The results of deleting the native markers are ignored; only deleting the count file
        // decides the result, which is false when there is none.
        var listFiles = nativeCrashDir.listFiles()
        if (listFiles != null) {
            for (file in listFiles) {
                file.delete()
            }
        }

        var file = findCountFile()
        return file?.delete() ?: false
    }

    fun handleNativeCrash() : CrashCountInfo? {
        // The monitor is reentrant, so the nested recordContinuousCrash calls take the same lock
        // without blocking.
        synchronized(ContinuousCrashCounter::class.java) {
            val listFiles = nativeCrashDir.listFiles()
            if (listFiles != null) {
                for (file in listFiles) {
                    val fileName = file.name
                    if (fileName.contains("NativeCrash_")) {
                        // The marker is deleted before its name is parsed, so a malformed or
                        // out-of-window marker is dropped rather than retried.
                        file.delete()

                        val nameArray = file.getName().split("_");

                        if (nameArray.size < 3) {
                            continue
                        }
                        val time = parseLongOrZero(nameArray[1])
                        val diff = time - parseLongOrZero(nameArray[2])
                        // startExceptionTimeGap is in seconds. For NativeCrash_5000_2000, diff is
                        // 3000 ms, which is recorded when the gap is 5, since 3000 < 5000; a zero
                        // or negative diff is ignored.
                        if (diff > 0 && diff < SafeModeConfigManager.getCrashConfig().startExceptionTimeGap * 1000) {
                            recordContinuousCrash(time)
                        }
                    }
                }
            }
            return CrashCountInfo.parse(findCountFile())
        }
    }

    /**
     * 清空计次记录时间
     */
    fun clearCountExpiry():Boolean{
        // Having no count file counts as success. The rename keeps the count and timestamp but
        // sets the expiry to 0, so parse never expires the file and the next record at count 4 or
        // more restarts at 1.
        val file = findCountFile() ?: return true
        val crashInfo = CrashCountInfo.parse(file)

        return if (crashInfo != null) {
            renameFile(file, buildFileName(crashInfo.count, crashInfo.timestamp, 0))
        } else {
            true
        }
    }
}
