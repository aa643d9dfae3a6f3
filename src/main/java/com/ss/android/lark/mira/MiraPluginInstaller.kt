/*
 * Adapts MiraModule to the PluginInstaller interface for one package. Installing records the
 * package, uninstalling forgets it, and isInstalled and getVersion both read that record.
 */
package com.ss.android.lark.mira

import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.PluginInstallCallback
import com.ss.android.lark.zaltaza.base.PluginInstaller

/**
 * Installs a plug-in through [MiraModule]: the plug-in ships with the app, so an install asks for
 * its package and succeeds once; its version is the app's.
 */
class MiraPluginInstaller(private val packageName: String) : PluginInstaller {
    override fun isInstalled(): Boolean = MiraModule.isPluginRequested(packageName)

    /**
     * Runs synchronously: onStart, then onProgress(100), then onSuccess, all on the caller's
     * thread; installing again changes nothing.
     */
    override fun install(callback: PluginInstallCallback) {
        callback.onStart()
        MiraModule.downloadAndInstallPlugin(packageName)
        callback.onProgress(100)
        callback.onSuccess()
    }

    override fun uninstall() {
        MiraModule.removePlugin(packageName)
    }

    /**
     * Gives the app's version only while the package is recorded, and null again after uninstall.
     */
    override fun getVersion(): String? = if (isInstalled()) MGCommon.getAppVersion() else null
}
