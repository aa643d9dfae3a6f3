/*
 * Keeps a thread's looper running after a matched Java crash, so the process does not die. execute
 * does nothing for out-of-memory errors. On the main thread it re-enters Looper.loop over and
 * over; each time it catches a new throwable, rebuilds a crash record from the current
 * environment, checks it against the profiles again and rethrows anything that does not match. Any
 * other thread re-enters its looper only once, and only when the first profile's externalInfo sets
 * loop.
 */
package safemode.action

import android.os.Build
import android.os.Looper
import android.content.Context
import app.safemode.monitor.JavaExceptionInfo
import com.alibaba.fastjson.JSON
import com.norriren.framework.utils.ApkUtil
import com.norriren.framework.utils.NetworkUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext
import safemode.ActionStatusReporter

class CatchExceptionAction : BaseRuntimeAction() {
    override fun name(): String = "CatchExceptionAction"

    /**
     * Takes a snapshot of the current thread, time, app and update version, SDK level and process
     * name, so that a crash caught inside the loop is matched the same way as the first one.
     */
    private fun buildCrashInfo(thread: Thread, throwable: Throwable): JavaExceptionInfo {
        return JavaExceptionInfo(
            throwable,
            thread,
            System.currentTimeMillis(),
            ApkUtil.getAppVersionName(LarkContext.getApplication()),
            ApkUtil.getUpdateVersionCode(LarkContext.getApplication()),
            Build.VERSION.SDK_INT,
            NetworkUtils.getProcessName(LarkContext.getApplication())
        )
    }

    private fun isOutOfMemory(throwable: Throwable?): Boolean {
        if (throwable == null) return false
        var current: Throwable? = throwable
        var index = 0
        // Checks at most 22 throwables (index 0 through 21), which bounds a cause chain that loops
        // back on itself. Any error while walking the chain counts as not out of memory.
        while (true) {
            try {
                current ?: break
                if (current is OutOfMemoryError) {
                    return true
                }
                if (index > 20) break
                index++
                current = current.cause
            } catch (e: Throwable) {
                break
            }
        }
        return false
    }

    private fun isLooping(externalInfo: String?): Boolean {
        // externalInfo is parsed as a JSON object; a null string gives false.
        return externalInfo?.let {
            val json = JSON.parseObject(it)
            json.getBooleanValue("loop")
        } ?: false
    }

    override fun execute(
        runtimeExceptionInfo: JavaExceptionInfo,
        context: Context
    ): Boolean {
        ActionStatusReporter.reportActionStatus(name(), "JAVA")
        if (!isOutOfMemory(runtimeExceptionInfo.throwable)) {
            Log.e(safeModeKey, Exception(crashProfiles[0].toString()), true)
            // This branch runs unless the crashed thread is named main and the current looper is
            // the main looper.
            if (runtimeExceptionInfo.thread?.name != "main" || Looper.myLooper() != Looper.getMainLooper()) {
                if (Looper.myLooper() != null && isLooping(crashProfiles[0].externalInfo)) {
                    crashProfiles.clear()
                    // Blocks here, running the current thread's message loop again.
                    Looper.loop()
                }
            } else {
                // keep the main looper running, swallowing crashes that match a profile
                while (true) {
                    try {
                        // The list is emptied before each pass because handleCrashProfiles appends
                        // without clearing and reports true whenever the list is non-empty, so
                        // stale entries would read as a match.
                        crashProfiles.clear()
                        Looper.loop()
                    } catch (e: Throwable) {
                        // out of memory, throw exception
                        if (isOutOfMemory(e)) throw e

                        val crashInfo = buildCrashInfo(Thread.currentThread(), e)
                        // A matching crash is logged and the while loop re-enters Looper.loop; a
                        // crash that does not match is rethrown and leaves the loop.
                        if (checkCrashProfiles(crashInfo)) {
                            Log.e(safeModeKey, Exception(crashProfiles[0].toString()), true)
                        } else {
                            throw e
                        }
                    }
                }
            }
        }
        // Returns true on every path that does not throw, including the out-of-memory case where
        // no recovery is tried.
        return true
    }

    override fun isRecoverable(): Boolean = true
}
