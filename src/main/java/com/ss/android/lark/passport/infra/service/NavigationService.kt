package com.ss.android.lark.passport.infra.service

import android.content.Context
import android.os.Bundle

/** Opens the program's screens for the passport. */
interface NavigationService {
    /** Opens the main window on [tab] (null: the first one). */
    fun launchMainWindow(context: Context, tab: String?, extras: Bundle)
}
