/*
 * Contributes items to settings pages. Only the system settings page gets a new list, holding an
 * about item followed by a click item. Every other page type gets null.
 */
package setting.plugin

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.messages.SettingItemProvider
import aboutsetting.AboutSettingItem
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.v2.SettingItemPlugin
import com.ss.android.lark.setting.export.v2.SettingPageType
import ui.click.ClickSettingItem

@SettingItemPlugin
class SettingItemProviderImpl : SettingItemProvider {
    override fun getSettingItems(
        context: Context,
        owner: LifecycleOwner,
        type: SettingPageType,
        session: UserSession
    ): MutableList<SettingItem>? {
        // Compares by identity. A new list is built on each call, so callers do not share it.
        return if (type === SettingPageType.SYSTEM_SETTING) {
            val settingItems: MutableList<SettingItem> = ArrayList()
            settingItems.add(AboutSettingItem(context))
            settingItems.add(ClickSettingItem(context))
            settingItems
        } else null
    }
}
