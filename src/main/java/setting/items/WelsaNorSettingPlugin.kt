/*
 * Contributes the swipe-action item to the same efficiency settings page that
 * EfficiencySettingPlugin fills, creating a new component on every call.
 */
package setting.items

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.v2.SettingItemPlugin
import com.ss.android.lark.setting.export.v2.SettingPageType
import app.messages.SettingItemProvider

@SettingItemPlugin
class WelsaNorSettingPlugin : SettingItemProvider {
    override fun getSettingItems(
        context: Context,
        owner: LifecycleOwner,
        type: SettingPageType,
        session: UserSession
    ): List<SettingItem>? {
        // Returns null for every other page type, so this provider contributes nothing to those
        // pages.
        if (type == SettingPageType.EFFICIENCY_SETTING) {
            return mutableListOf<SettingItem>(
                WelsaNorActionSettingComponent(context)
            )
        }
        return null
    }
}
