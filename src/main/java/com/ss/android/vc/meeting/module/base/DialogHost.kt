package com.ss.android.vc.meeting.module.base

import fullscreen.BackPressable

/** A meeting screen that hands the back key to the dialogs and views registered on it. */
interface DialogHost {
    fun registerSceneListener(listener: BackPressable)

    fun unregisterSceneListener(listener: BackPressable)
}
