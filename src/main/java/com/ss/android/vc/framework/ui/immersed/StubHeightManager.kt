/*
 * Process-wide stub heights. The Rect carries only top and bottom (left and right stay 0), and
 * getStubRect returns a copy so callers can't change the stored one. getTotalHeight adds the
 * status bar to the top: a 24 px status bar over a 56 px stub gives top 80.
 */
package com.ss.android.vc.framework.ui.immersed

import android.graphics.Rect

/**
 * The heights of the stubs (placeholders) that the meeting's top and bottom bars leave on the
 * screen: the content keeps clear of them. The bars set them as they lay out.
 */
object StubHeightManager {
    private val stubRect = Rect()
    private var statusBarHeight = 0

    /** The stubs' room: top and bottom, in px. */
    @JvmStatic
    fun getStubRect(): Rect = Rect(stubRect)

    /** The whole room taken at the top (status bar and top stub) and at the bottom. */
    @JvmStatic
    fun getTotalHeight(): ImmersedBounds = ImmersedBounds(statusBarHeight + stubRect.top, stubRect.bottom)

    @JvmStatic
    fun setStubHeights(top: Int, bottom: Int) {
        stubRect.set(0, top, 0, bottom)
    }

    @JvmStatic
    fun setStatusBarHeight(height: Int) {
        statusBarHeight = height
    }
}
