/*
 * Registers one app-link route, the settings section path, whose handler dispatches on the link's
 * "key" query parameter to a handler that opens a settings page. createRouteMap builds the key
 * table from four built-in keys plus the routes SettingLinkPluginManager collects from loaded
 * plugins. Each page handler opens its page and reports the link as handled.
 */
package setting.applink

import android.content.Context
import android.net.Uri
import app.plugin.api.PluginProvider2
import app.routing.AppLinkHandler
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.applink.api.AppLinkHandlerPlugin
import com.ss.android.lark.setting.page.statistics.SettingHitPoint
import internalsetting.InternalSettingNavigator
import setting.common.SettingNavigator

@AppLinkHandlerPlugin
open class SettingAppLinkPlugin2 : PluginProvider2 {

    companion object {

        @JvmStatic
        fun getSectionPath() = "/client/setting/section"
    }

    override fun getPlugins(context: Context?): Map<String, AppLinkHandler> {
        return createRouteMap()
    }

    fun createRouteMap(): Map<String, AppLinkHandler> {
        val handlers = buildMap<String, SettingLinkHandler> {
            put("general", GeneralLinkHandler())
            put("font_size", FontSizeLinkHandler())
            put("net_diagnose", NetDiagnoseLinkHandler())
            put("internal", InternalLinkHandler())
            // Plugin routes are put after the built-ins, so a plugin key equal to "general" or
            // another built-in key replaces that built-in handler.
            putAll(SettingLinkPluginManager.collectRoutes())
        }
        return mapOf(
            getSectionPath() to SectionLinkHandler(handlers)
        )
    }

    private class GeneralLinkHandler : SettingLinkHandler() {
        override fun handleLink(context: Context?, link: AppLink?): Boolean {
            SettingNavigator.openCommonSetting(context)
            return true
        }
    }

    private class FontSizeLinkHandler : SettingLinkHandler() {
        override fun handleLink(context: Context?, link: AppLink?): Boolean {
            SettingNavigator.openFontSetting(context)
            return true
        }
    }

    private class SectionLinkHandler(private val handlers: Map<String, SettingLinkHandler>) : SettingLinkHandler() {
        override fun handleLink(context: Context?, link: AppLink?): Boolean {
            // For a url ending in "/client/setting/section?key=font_size" the key is "font_size"
            // and FontSizeLinkHandler runs; a null link, a missing key or an unknown key returns
            // false, meaning not handled.
            val url = link?.url ?: return false
            val key = Uri.parse(url).getQueryParameter("key")
            return handlers[key]?.handleLink(context, link) ?: false
        }
    }

    private class NetDiagnoseLinkHandler : SettingLinkHandler() {
        override fun handleLink(context: Context?, link: AppLink?): Boolean {
            // This handler needs a non-null context; a null one throws NullPointerException.
            SettingNavigator.openNetworkDiagnose(context!!, SettingHitPoint.NetworkSourceType.APP_LINK.value)
            return true
        }
    }

    private class InternalLinkHandler : SettingLinkHandler() {
        override fun handleLink(context: Context?, link: AppLink?): Boolean {
            InternalSettingNavigator.open(context)
            return true
        }
    }
}
