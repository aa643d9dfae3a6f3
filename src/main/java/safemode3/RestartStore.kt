/*
 * Keeps the startup and common crash records under two keys in SafeModeStorage. restore copies
 * both into memory, and isExpired and snapshot read only those copies. The save methods write to
 * storage without touching the copies, so new records show there only after the next restore. The
 * load methods read storage directly, which the crash callback relies on to get the latest counts.
 */
package safemode3

import android.content.Context
import com.norriren.component.safemode.v1.restart.CommonExceptionInfo
import com.norriren.component.safemode.v1.restart.StartExceptionInfo
import safemode5.SafeModeStorage

internal class RestartStore {

    private var startException: StartExceptionInfo? = null
    private var commonException: CommonExceptionInfo? = null

    fun isExpired(): Boolean {
        val current = System.currentTimeMillis()
        // Elvis binds tighter than >=, so a missing record counts as -1 and is never in the
        // future. Example: an expiry of 5000 at a current time of 4000 gives true.
        val inSafeMode = startException?.expiredTime ?: -1L >= current || commonException?.expiredTime
            ?: -1L >= current
        return inSafeMode
    }

    fun loadCommonException(): CommonExceptionInfo? {
        return SafeModeStorage.getObject(
            key = COMMON_EXCEPTION_KEY,
            clazz = CommonExceptionInfo::class.java
        )
    }

    fun snapshot(): RestartStatus {
        return RestartStatus(
            startException = startException,
            commonException = commonException
        )
    }

    fun loadStartException(): StartExceptionInfo? {
        return SafeModeStorage.getObject(
            key = START_EXCEPTION_KEY,
            clazz = StartExceptionInfo::class.java
        )
    }

    fun restore(context: Context) {
        startException = loadStartException()
        commonException = loadCommonException()
    }

    fun saveCommonException(info: CommonExceptionInfo) {
        SafeModeStorage.putObject(key = COMMON_EXCEPTION_KEY, value = info)
    }

    fun saveStartException(info: StartExceptionInfo) {
        SafeModeStorage.putObject(key = START_EXCEPTION_KEY, value = info)
    }

    companion object {
        private const val START_EXCEPTION_KEY = "start_exception_key"
        private const val COMMON_EXCEPTION_KEY = "common_exception_key"
    }
}
