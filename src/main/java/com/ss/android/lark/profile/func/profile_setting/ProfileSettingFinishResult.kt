package com.ss.android.lark.profile.func.profile_setting

/** What the profile's settings page ended with: whether the user is now blocked. */
data class ProfileSettingFinishResult(val isBlocked: Boolean)
