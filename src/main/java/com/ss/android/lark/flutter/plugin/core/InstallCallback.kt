/*
 * Wraps one install attempt. It logs and reports start and outcome with this attempt's elapsed
 * time and index, and it forwards every event to the outer callback. On failure it starts the next
 * attempt until the last index is reached.
 */
package com.ss.android.lark.flutter.plugin.core

import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import com.ss.android.lark.zaltaza.base.PluginInstallCallback
import zaltaza.install.ZaltazaInstallReporter

class InstallCallback internal constructor(
    private val callback: PluginInstallCallback?,
    private val retryIndex: Int,
    private val retryCount: Int
) : PluginInstallCallback {
    /**
     * Taken when this attempt's callback is built, so the reported time covers only this attempt.
     */
    private val startTime: Long = MGCommon.getUptimeMillis()

    override fun onStart() {
        ZaltazaLog.logInfoWithTag("Plugin", "onInstallStart")
        ZaltazaInstallReporter.reportInstallStart()
        callback?.onStart()
    }

    override fun onProgress(progress: Int) {
        ZaltazaLog.logDebugWithTag("Plugin", "onDownloadProcessUpdate:$progress")
        callback?.onProgress(progress)
    }

    override fun onSuccess() {
        // Refreshes the cached version first, so the log and later getVersion3 calls show the
        // newly installed version.
        FlutterPluginInstaller.fetchVersion()
        ZaltazaLog.logInfoWithTag(
            "Plugin",
            "onInstallSuccess " + FlutterPluginInstaller.getVersion3()
        )
        ZaltazaInstallReporter.reportInstallResult(
            true,
            MGCommon.getElapsedMillis(startTime),
            retryIndex
        )
        callback?.onSuccess()
    }

    override fun onFailed(errormsg: String) {
        // Attempts are numbered 0 to retryCount. With retryCount 1, a failure at attempt 0 starts
        // attempt 1, and only a failure at attempt 1 reaches the outer callback.
        if (retryCount == retryIndex) {
            ZaltazaLog.logInfoWithTag("Plugin", "onInstallFailed:$errormsg")
            ZaltazaInstallReporter.reportInstallResult(
                false,
                MGCommon.getElapsedMillis(startTime),
                retryIndex,
                errormsg
            )
            callback?.onFailed(errormsg)
        } else {
            ZaltazaLog.logInfoWithTag(
                "Plugin",
                "onInstallFailed:$errormsg, retryCount: $retryCount, retryIndex: $retryIndex"
            )
            FlutterPluginInstaller.installAsync(callback, retryCount, retryIndex + 1)
        }
    }
}
