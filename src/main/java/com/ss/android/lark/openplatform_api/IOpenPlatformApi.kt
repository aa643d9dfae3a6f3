package com.ss.android.lark.openplatform_api

import android.app.Activity

/** The open platform's entry points that other modules call (looked up through Koin). */
interface IOpenPlatformApi {
    /** Opens the settings page of the app [appId], opened from [scene]. */
    fun startAppSettingActivity(
        activity: Activity?,
        appId: String?,
        botId: String?,
        fromMenu: Boolean,
        scene: String?,
        chatId: String?,
        params: Map<String, String>?,
        extraInfo: String?
    )
}
