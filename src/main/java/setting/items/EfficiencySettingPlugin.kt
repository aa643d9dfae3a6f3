/*
 * Supplies the efficiency settings page with two items, message filter first and expired-fold
 * second, building fresh instances on every call.
 */
package setting.items

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.lark.feed.app.setting.expiredFold.ExpiredFoldSettingComponent
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.v2.SettingItemPlugin
import com.ss.android.lark.setting.export.v2.SettingPageType
import app.messages.SettingItemProvider

@SettingItemPlugin
class EfficiencySettingPlugin : SettingItemProvider {
    override fun getSettingItems(
        context: Context,
        owner: LifecycleOwner,
        type: SettingPageType,
        session: UserSession
    ): List<SettingItem>? {
        // Any other page type gets null rather than an empty list, so this provider contributes
        // nothing to those pages.
        if (type == SettingPageType.EFFICIENCY_SETTING) {
            return mutableListOf<SettingItem>(
                MessageFilterSettingComponent(context, session),
                ExpiredFoldSettingComponent(context),
            )
        }
        return null
    }
}
