/*
 * Derives a comparable identity for a navigation tab from a TabAppInfo. The factory picks a tab
 * type, a key string and an open mode from the app info's hardware binding, app type, business
 * type and source. equals and hashCode use all three fields, so two identities match only when
 * type, key and mode all agree.
 */
package tab

import com.ss.android.lark.maintab.export.TabAppInfo
import com.ss.android.lark.maintab.export.TabAppInfo.BizType
import com.ss.android.lark.maintab.export.TabAppInfo.NavigationOpenMode
import com.ss.android.lark.maintab.export.TabAppInfo.NavigationSource
import com.ss.android.lark.maintab.export.TabAppType
import com.ss.android.lark.maintab.export.isHardwareBound

class TabIdentify(
    val tabType: TabAppType,
    val tabKey: String,
    val openMode: NavigationOpenMode? = NavigationOpenMode.SWITCH_MODE
) {

    companion object Factory {
        @JvmStatic
        fun fromAppInfo(appInfo: TabAppInfo): TabIdentify {
            // Hardware binding is checked before the app type, so a hardware-bound app always
            // becomes a native tab with a fixed key and the default SWITCH_MODE.
            if (appInfo.isHardwareBound) {
                return TabIdentify(
                    tabType = TabAppType.APP_TYPE_NATIVE,
                    tabKey = "videomm"
                )
            }

            return when (appInfo.tabAppType) {
                TabAppType.APP_TYPE_NATIVE -> {
                    TabIdentify(appInfo.tabAppType, appInfo.key)
                }
                // For example, an app asking for SWITCH_MODE but added from USER_SOURCE ends up in
                // PUSH_MODE.
                TabAppType.APP_TYPE_OPEN_APP -> {
                    // Push mode is kept when requested or when the tab was added by the user
                    val openMode = if (appInfo.openMode != NavigationOpenMode.PUSH_MODE &&
                        appInfo.source != NavigationSource.USER_SOURCE
                    ) {
                        NavigationOpenMode.SWITCH_MODE
                    } else {
                        NavigationOpenMode.PUSH_MODE
                    }
                    // Web and mini apps get an empty key, so any two web tabs with the same mode
                    // compare equal, whatever their app key. Other business types drop the
                    // computed mode and keep SWITCH_MODE.
                    when (appInfo.extra.bizType) {
                        BizType.WEB_APP -> {
                            TabIdentify(TabAppType.APP_TYPE_WEB, "", openMode)
                        }
                        BizType.MINI_APP -> {
                            TabIdentify(TabAppType.APP_TYPE_MINI, "", openMode)
                        }
                        else -> TabIdentify(appInfo.tabAppType, "")
                    }
                }
                else -> {
                    TabIdentify(appInfo.tabAppType, "")
                }
            }
        }

        @JvmStatic
        fun fromNullableAppInfo(appInfo: TabAppInfo?): TabIdentify {
            return if (appInfo != null) {
                fromAppInfo(appInfo)
            } else {
                // With no app info, a native tab with a fixed key is returned instead.
                TabIdentify(TabAppType.APP_TYPE_NATIVE, "conversation")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabIdentify) return false

        if (tabType != other.tabType) return false
        if (tabKey != other.tabKey) return false
        if (openMode != other.openMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabType.hashCode()
        result = 31 * result + tabKey.hashCode()
        // A null mode hashes as 0, which stays consistent with equals treating two null modes as
        // equal.
        result = 31 * result + (openMode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TabIdentify(tabType=$tabType, tabKey=$tabKey, openMode=$openMode)"
    }


}
