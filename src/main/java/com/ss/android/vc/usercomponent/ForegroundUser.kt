package com.ss.android.vc.usercomponent

import com.ss.android.vc.dependency.DependencyProvider

/** The user in the foreground, whose meeting data and preferences are in use. */
object ForegroundUser {
    @JvmStatic
    fun getInstance(): ForegroundUser = this

    @JvmStatic
    fun getUserId(): String = DependencyProvider.getUserId()

    @JvmStatic
    fun getForegroundUser(): ForegroundUser = this

    /** The foreground user's pad settings. */
    fun getPadSettings(): PadSettings = PadSettings(getUserId())

    /** The foreground user's pad and phone mode choice, kept with the pad settings. */
    fun rm(): PadSettings = getPadSettings()
}
