/*
 * An eagerly created singleton that reads through to the manager's store on every call, so it
 * keeps no copy of its own.
 */
package com.ss.android.lark.larkconfig.userconfig

import userconfig.UserConfigInfo

/** The app's view of the user's configuration: the one [UserConfigManager] holds. */
class AppUserConfigService private constructor() {
    fun getUserConfigInfo(): UserConfigInfo? = UserConfigManager.getInstance().getUserConfigStore().getUserConfigInfo()

    companion object {
        private val instance = AppUserConfigService()

        @JvmStatic
        fun getInstance(): AppUserConfigService = instance
    }
}
