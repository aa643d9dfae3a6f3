/*
 * Contract for adding rows to settings pages. The page type is passed in, so one provider can
 * serve several pages and return null for the pages it has no rows for.
 */
package app.messages

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.v2.SettingPageType

/** A module's rows for a settings page, in their order; null when it adds none to that page. */
interface SettingItemProvider {
    fun getSettingItems(
        context: Context,
        owner: LifecycleOwner,
        type: SettingPageType,
        session: UserSession
    ): List<SettingItem>?
}
