/*
 * Commands for the tips area: clear it, position it, show or hide one plain tip by its type, or
 * dismiss what shows.
 */
package com.ss.android.vc.meeting.module.tipsinfo.mvp

import com.ss.android.vc.entity.VCTipsNormalType

/** The tips area over a meeting's view: the plain tips it shows, where, and when they go. */
interface TipsViewIBinder {
    fun clearTips()

    fun setTipsPosition(count: Int)

    fun showNormalTips(type: VCTipsNormalType)

    fun hideNormalTips(type: VCTipsNormalType)

    fun dismissTips()
}
