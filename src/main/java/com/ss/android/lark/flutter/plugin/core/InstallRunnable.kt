/*
 * Runs one install attempt on a pooled thread, giving the PluginInstaller API a fresh
 * InstallCallback with this attempt's index and the total retry count.
 */
package com.ss.android.lark.flutter.plugin.core

import com.ss.android.lark.zaltaza.base.ZaltazaLog
import com.ss.android.lark.zaltaza.base.PluginInstallCallback

internal class InstallRunnable(
    private val callback: PluginInstallCallback?,
    private val retryIndex: Int,
    private val retryCount: Int
) : Runnable {
    override fun run() {
        ZaltazaLog.logInfoWithTag("Plugin", "executeInstall")
        FlutterPluginInstaller.getPluginApi().install(InstallCallback(callback, retryIndex, retryCount))
    }
}
