package com.ss.android.vc.meeting.module.tipsinfo.mvp

/**
 * The meeting's tips (the notices shown at the top of the meeting view), as other modules reach
 * them among the root views.
 */
interface TipsPresenterApi {
    /** Places the tips [mode] px from the top of the meeting view, below a bar shown there (0: their own place). */
    fun notifyMode(mode: Int)
}
