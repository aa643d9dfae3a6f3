package com.ss.android.lark.biz.core.api

import android.content.Context
import android.content.Intent

/** The core module's API to the other modules: the main window and its tabs, and opening URLs. */
interface ICoreApi {

    /** The name of the tab the main window opens on; null before the tabs are known. */
    val defaultTabName: String?

    fun getMainLauncher(): MainLauncher

    /** Opens the URL in whatever handles it (an app link, a web page). */
    fun openUrl(context: Context, params: UrlParams)

    /** Opens people's profiles. */
    val profileLauncherService: ProfileLauncherService

    /** Starts the main window. */
    interface MainLauncher {
        /** The intent that opens the main window on the named tab page. */
        fun getLaunchMainWindowIntent(context: Context, pageName: String?): Intent
    }

    /** Opens a user's profile page. */
    interface ProfileLauncherService {
        /** Opens [userId]'s profile from [context]; [chatId] and [extras] say where it was opened from, when known. */
        fun startUserProfile(
            context: Context?,
            userId: String,
            chatId: String?,
            extras: android.os.Bundle?,
            source: com.ss.android.lark.contact.export.ContactSource
        )
    }
}
