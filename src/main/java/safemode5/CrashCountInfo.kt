/*
 * Rebuilds a crash count from the count file's name and deletes the file once its expiry has
 * passed.
 */
package safemode5

import java.io.File

/**
 * 档案对象
 */
class CrashCountInfo(val count: Int, val timestamp: Long, val expireTime: Long) {

    companion object {

        fun parse(file: File?): CrashCountInfo? {
            if (file == null || !file.exists()) {
                return null
            }

            try {
                var fileName: String = file.name
                // For example, ContinuousCrashCountFile-3-100-200 gives count 3, timestamp 100 and
                // expiry 200. A non-numeric part becomes 0, and a missing part throws into the
                // outer catch, which returns null.
                var split: List<String> = fileName.split("-")
                val count = try {
                    split[1].toInt()
                } catch (e: NumberFormatException) {
                    0
                }

                val timestamp = try {
                    split[2].toLong()
                } catch (e: NumberFormatException) {
                    0L
                }

                val expireTime = try {
                    split[3].toLong()
                } catch (e: NumberFormatException) {
                    0L
                }

                // 计次文件已过期，删除并终止
                if (expireTime > 0 && expireTime < System.currentTimeMillis()) {
                    file.delete()
                    return null
                }

                return CrashCountInfo(count, timestamp, expireTime)
            } catch (ignored: Throwable) {

            }
            return null
        }
    }
}
