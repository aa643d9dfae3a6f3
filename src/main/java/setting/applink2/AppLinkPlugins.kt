/*
 * Maps applink names to plugins that open notification features through the watcher from
 * NotificationServiceLocator: "notification" opens the notification settings and "push_diagnose"
 * starts push diagnosis.
 */
package setting.applink2

import android.content.Context
import app.notification7.NotificationServiceLocator
import applink.AppLinkPlugin
import applink.AppLinkPluginProvider
import com.ss.android.lark.setting.export.applink.SettingAppLinkPlugin

/**
 * AppLink plugins, for quick access features by applink.
 *
 */
@SettingAppLinkPlugin
class AppLinkPlugins : AppLinkPluginProvider {
    /**
     * Each read builds a new map with new plugin instances.
     */
    override val plugins: Map<String, AppLinkPlugin>
        get() = mutableMapOf<String, AppLinkPlugin>().apply {
            put("notification", NotificationPlugin())
            put("push_diagnose", PushDiagnosePlugin())
        }

    class NotificationPlugin : AppLinkPlugin {
        override fun launch(context: Context) {
            NotificationServiceLocator.notificationWatcher.showNotificationSetting(context, false)
        }
    }

    class PushDiagnosePlugin : AppLinkPlugin {
        override fun launch(context: Context) {
            NotificationServiceLocator.notificationWatcher.startPushDiagnose(context)
        }
    }

    companion object
}
