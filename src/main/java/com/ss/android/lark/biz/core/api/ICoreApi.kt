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

    /** Starts the main window. */
    interface MainLauncher {
        /** The intent that opens the main window on the named tab page. */
        fun getLaunchMainWindowIntent(context: Context, pageName: String?): Intent
    }
}
