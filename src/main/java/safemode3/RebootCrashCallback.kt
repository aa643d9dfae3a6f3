/*
 * Records each crash reported by the crash SDK as persisted safe-mode state. It builds a
 * LastException from the crash text, app and device details and the thread name. It then picks a
 * bucket: the startup record if the crash falls within startExceptionTimeGap of
 * RestartFacade.startTime, otherwise the common record. In that bucket, the count grows if the
 * previous crash was closer than continualExceptionTimeGap, and resets to 1 otherwise. The record
 * is saved through RestartFacade.store with an expiry one day later.
 */
package safemode3

import android.os.Build
import com.bytedance.crash.CrashType
import com.bytedance.crash.ICrashCallback
import com.norriren.component.safemode.v1.base.BaseExceptionInfo
import com.norriren.component.safemode.v1.config.SafeModeConfigManager
import com.norriren.component.safemode.v1.restart.CommonExceptionInfo
import com.norriren.component.safemode.v1.restart.LastException
import com.norriren.component.safemode.v1.restart.StartExceptionInfo
import com.norriren.framework.utils.ApkUtil
import com.norriren.framework.utils.NetworkUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext

internal object RebootCrashCallback : ICrashCallback {

    override fun onCrash(crashType: CrashType, crash: String?, thread: Thread?) {
        val currentTime = System.currentTimeMillis()
        val appVersionName = ApkUtil.getAppVersionName(LarkContext.getApplication())
        val updateVersionCode = ApkUtil.getUpdateVersionCode(LarkContext.getApplication())
        val sdkVersion = Build.VERSION.SDK_INT
        val networkType = NetworkUtils.getNetworkType(LarkContext.getApplication())
        Log.i("safe_mode_RestartFacade", "registerRebootExceptionMonitor: crash:$crash type:$crashType")

        // JAVA and LAUNCH crashes map to JAVA and NATIVE maps to NATIVE; any other CrashType falls
        // into else and is also recorded as JAVA.
        val exceptionType: BaseExceptionInfo.Type = when (crashType) {
            CrashType.JAVA, CrashType.LAUNCH -> BaseExceptionInfo.Type.JAVA
            CrashType.NATIVE -> BaseExceptionInfo.Type.NATIVE
            else -> BaseExceptionInfo.Type.JAVA
        }
        val exception = LastException(
            crash,
            currentTime,
            exceptionType,
            appVersionName,
            updateVersionCode,
            sdkVersion,
            networkType,
            thread?.name
        )
        val config = SafeModeConfigManager.config
        val noException = -1L
        // records expire one day after the crash
        val expiredTime = currentTime + 24 * 60 * 60 * 1000
        // Two crashes closer than this many milliseconds count as continual.
        val tooClose = config.continualExceptionTimeGap
        // Example: startTime 1000, startExceptionTimeGap 10000 and a crash at 9000 give 8000 <=
        // 10000, so the startup record is updated.
        if (currentTime - RestartFacade.startTime <= config.startExceptionTimeGap) {
            val start = RestartFacade.store.loadStartException()
            // Example: the last crash was at 100, this one is at 150 and tooClose is 60; 50 < 60,
            // so the stored count is raised by one. With no stored record, or a gap of 60 or more,
            // the count restarts at 1.
            val count = if (start?.lastException != null && currentTime - (start.lastException?.exceptionTime
                    ?: noException) < tooClose
            ) {
                start.continualExceptionCount + 1
            } else {
                1
            }
            RestartFacade.store.saveStartException(
                StartExceptionInfo(
                    expiredTime = expiredTime,
                    continualExceptionCount = count,
                    lastException = exception
                )
            )
        } else {
            val common = RestartFacade.store.loadCommonException()
            // Same rule as the startup branch, applied to the common record.
            val count = if (common?.lastException != null && currentTime - (common.lastException?.exceptionTime
                    ?: noException) < tooClose
            ) {
                common.continualExceptionCount + 1
            } else {
                1
            }
            RestartFacade.store.saveCommonException(
                CommonExceptionInfo(
                    expiredTime = expiredTime,
                    continualExceptionCount = count,
                    lastException = exception
                )
            )
        }
    }
}
