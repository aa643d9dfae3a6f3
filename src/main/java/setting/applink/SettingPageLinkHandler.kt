/*
 * Adapts a plugin's page delegate to a settings link handler: any link opens the delegate's page
 * and counts as handled.
 */
package setting.applink

import android.content.Context
import com.ss.android.lark.applink.AppLink
import settingapi.SettingPageLinkDelegate

internal class SettingPageLinkHandler(private val delegate: SettingPageLinkDelegate) : SettingLinkHandler() {
    override fun handleLink(context: Context?, link: AppLink?): Boolean {
        delegate.open(context)
        return true
    }
}
