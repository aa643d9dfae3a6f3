/*
 * Compares the blocked flag from a finished profile setting with the current state and reloads
 * from the network only when they differ; it never changes state itself.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.ss.android.lark.profile.func.profile_setting.ProfileSettingFinishResult

internal class SettingResultStateUpdate(
    private val settings: ProfileSettingFinishResult,
    private val viewModel: UserProfileViewModel
) : (UserProfileState) -> Unit {
    override fun invoke(state: UserProfileState) {
        if (state.isBlocked != settings.isBlocked) {
            viewModel.loadProfileFromNet()
        }
    }
}
