/*
 * Singleton that drives the plugin install. installPlugin queues callers in listeners, starts one
 * chain of InstallRunnable attempts on a pooled thread and arms a 60-second TimeoutRunnable.
 * InstallCallback retries failures, and the first final outcome drains listeners through
 * takeListeners. The installing flag and listeners change together under the object's lock, and
 * install state and version are cached after lookups through the PluginInstaller API.
 */
package com.ss.android.lark.flutter.plugin.core

import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import com.ss.android.lark.zaltaza.base.PluginInstallCallback
import com.ss.android.lark.zaltaza.base.PluginInstaller
import com.ss.android.lark.mira.MiraModule
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.ViewUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 插件安装
 */
object FlutterPluginInstaller {
    private var installed = false
    internal var installing = false
    private var version: String? = null
    internal val listeners = CopyOnWriteArrayList<PluginInstallCallback>()

    @JvmStatic
    fun getVersion3(): String {
        // fetchVersion falls back to the app version when the API gives none, so after the first
        // call the API is not asked again until InstallCallback refreshes the version.
        if (version == null) fetchVersion()
        return version ?: MGCommon.getAppVersion()
    }

    @JvmStatic
    fun installOrUpdateIfNeeded(callback: PluginInstallCallback?) {
        ZaltazaLog.logInfoWithTag("Plugin", "installOrUpdatePluginIfNeed")
        // In a develop package with auto-update turned off, this returns without calling the
        // callback.
        if (MGCommon.isDevelopPackage() && !MGCommon.ZaltazaApiHolder.getZaltazaApi().isAutoUpdatePlugin()) return
        if (isInstalled2()) {
            ZaltazaLog.logInfoWithTag("Plugin", "installOrUpdatePluginIfNeed downloadAndInstallPlugin")
            MiraModule.downloadAndInstallPlugin("com.ss.android.lark.plugin.flutter_zaltaza")
            // Reported as success as soon as downloadAndInstallPlugin returns.
            if (callback != null) callback.onSuccess()
        } else {
            ZaltazaLog.logInfoWithTag("Plugin", "installOrUpdatePluginIfNeed installPlugin")
            // Not installed yet, so install with retryCount 3, which allows up to four attempts
            // (indices 0 to 3).
            installPlugin(callback, 3)
        }
    }

    @JvmStatic
    fun installPlugin(callback: PluginInstallCallback? = null, retryCount: Int = 1) {
        synchronized(this) {
            if (callback != null) listeners.add(callback)
            // An install is already running, so this caller only waits in listeners and its
            // retryCount is not used.
            if (installing) return
            installing = true
        }
        installAsync(object : PluginInstallCallback {
            override fun onStart() {
                for (cb in listeners) cb.onStart()
            }

            override fun onProgress(progress: Int) {
                for (cb in listeners) cb.onProgress(progress)
            }

            override fun onSuccess() {
                for (cb in takeListeners()) cb.onSuccess()
            }

            override fun onFailed(errormsg: String) {
                for (cb in takeListeners()) cb.onFailed(errormsg)
            }
        }, retryCount, 0)
        scheduleTimeout()
    }

    @JvmStatic
    fun isInstalled2(): Boolean {
        // Only a positive answer is cached: API answers of false, false, true cost three lookups,
        // and none happen after that.
        if (!installed) installed = queryInstalled()
        ZaltazaLog.logInfoWithTag("Plugin", "isInstalled: $installed")
        return installed
    }

    private fun queryInstalled() = getPluginApi().isInstalled()

    internal fun takeListeners(): List<PluginInstallCallback> = synchronized(this) {
        installing = false
        val copy = listeners.toList()
        listeners.clear()
        copy
    }

    private fun scheduleTimeout() {
        ViewUtils.runOnUiThreadDelayed(TimeoutRunnable, 60000L)
    }

    @JvmStatic
    fun uninstall2() = getPluginApi().uninstall()

    internal fun installAsync(callback: PluginInstallCallback?, retryCount: Int, currentRetry: Int) {
        val runnable =
            InstallRunnable(callback, currentRetry, retryCount)
        val threadPool = CoreThreadPool.getDefault().cachedThreadPool
        threadPool.execute(runnable)
    }

    internal fun getPluginApi(): PluginInstaller = ApiUtils.getApi(PluginInstaller::class.java)

    internal fun fetchVersion() {
        val v = getPluginApi().getVersion()
        version = v ?: MGCommon.getAppVersion()
    }
}
