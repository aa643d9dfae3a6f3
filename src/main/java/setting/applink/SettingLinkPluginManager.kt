/*
 * Loads every SettingLinkPlugin implementation through PluginServiceLoader once, when the object
 * is first initialized, and keeps them for later route collection.
 */
package setting.applink

import app.report7.ModuleLogger
import com.bytedance.i18n.claymore.PluginServiceLoader
import com.ss.android.lark.log.Log
import settingapi.SettingLinkPlugin

internal object SettingLinkPluginManager {

    private val plugins = ArrayList<SettingLinkPlugin>()

    init {
        loadPlugins()
    }

    private fun loadPlugins() {
        val tag = "SettingAppLinkPluginManager"
        ModuleLogger.d("modules/biz/core/setting/", tag, "21")
        Log.i(tag, "injectPlugin")

        val iterator = PluginServiceLoader.loadAll(SettingLinkPlugin::class.java)
        // 通过SPI加载插件
        while (iterator.hasNext()) {
            val plugin = iterator.next()
            ModuleLogger.d("modules/biz/core/setting/", tag, "23")
            Log.i(tag, "load setting app link plugin: " + plugin.javaClass)
            plugins.add(plugin)
        }
    }

    /**
     * Builds a fresh map on each call, wrapping each plugin page delegate in a handler under its
     * key; when keys repeat, the entry put last wins, following plugin load order.
     */
    fun collectRoutes(): Map<String, SettingLinkHandler> {
        return mutableMapOf<String, SettingLinkHandler>().apply {
            plugins.forEach { plugin ->
                plugin.pages.forEach { (key, delegate) ->
                    put(key, SettingPageLinkHandler(delegate))
                }
            }
        }
    }
}
