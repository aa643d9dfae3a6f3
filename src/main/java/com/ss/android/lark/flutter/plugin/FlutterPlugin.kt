/*
 * Facade implementing ZaltazaFlutterPlugin. Version, install state, install, update and uninstall
 * go to FlutterPluginInstaller, and getting the ILKFlutter instance goes to FlutterPluginLoader.
 * The auto-update choice is kept per user in the PrivaRen store under zaltaza_auto_update_plugin.
 */
package com.ss.android.lark.flutter.plugin

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.flutter.container.api.ILKFlutter
import com.ss.android.lark.flutter.plugin.core.FlutterPluginInstaller
import com.ss.android.lark.flutter.plugin.core.FlutterPluginLoader
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaFlutterPlugin
import com.ss.android.lark.zaltaza.base.PluginInstallCallback

@ClaymoreImpl(ZaltazaFlutterPlugin::class)
class FlutterPlugin : ZaltazaFlutterPlugin {
    override fun getVersion(): String = FlutterPluginInstaller.getVersion3()

    /**
     * Flutter is always reported as delivered by the plugin rather than built in.
     */
    override fun isFlutterBuiltIn(): Boolean = false

    override fun getLKFlutter(from: String, callback: IGetDataCallback<ILKFlutter>) = FlutterPluginLoader.asyncGetLKFlutter(from, callback)

    override fun isInstalled(): Boolean = FlutterPluginInstaller.isInstalled2()

    /**
     * Defaults to true when no value has been stored for the current user.
     */
    override fun isAutoUpdatePlugin(): Boolean = MGCommon.PrivaRen.getZaltazaPrivaRenForUser().getBoolean(AUTO_UPDATE_PLUGIN, true)

    override fun install(cb: PluginInstallCallback) = FlutterPluginInstaller.installPlugin(cb)

    override fun installOrUpdatePluginIfNeed(cb: PluginInstallCallback?) = FlutterPluginInstaller.installOrUpdateIfNeeded(cb)

    override fun uninstall() = FlutterPluginInstaller.uninstall2()

    /**
     * Writes the same per-user key that isAutoUpdatePlugin reads.
     */
    fun setAutoUpdatePlugin(autoUpdate: Boolean) {
        MGCommon.PrivaRen.getZaltazaPrivaRenForUser().putBoolean(AUTO_UPDATE_PLUGIN, autoUpdate)
    }

    companion object {
        private const val AUTO_UPDATE_PLUGIN = "zaltaza_auto_update_plugin"
    }
}
