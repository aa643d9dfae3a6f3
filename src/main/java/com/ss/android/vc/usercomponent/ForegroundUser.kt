package com.ss.android.vc.usercomponent

import app.fragment.presenter.MeetingComponents
import com.ss.android.vc.dependency.DependencyProvider

/** The user in the foreground, whose meeting data and preferences are in use. */
object ForegroundUser : MeetingComponents {
    @JvmStatic
    fun getInstance(): ForegroundUser = this

    override fun getUserId(): String = DependencyProvider.getUserId()

    /** The user in front runs in the foreground. */
    override fun isBackgroundEnabled(): Boolean = false

    @JvmStatic
    fun getForegroundUser(): ForegroundUser = this

    /** The foreground user's pad settings. */
    fun getPadSettings(): PadSettings = PadSettings(getUserId())

    /** The foreground user's pad and phone mode choice, kept with the pad settings. */
    fun rm(): PadSettings = getPadSettings()
}
