package com.ss.android.vc.irtc.impl.widget.cursor

import android.content.Context

/*
 * Stand-in for the RTC engine's cursor manager (the engine is a host): it keeps the renderer made
 * for a received screen, the screen's uid and whether the cursor is shared; no cursor data arrives
 * here, so the renderer draws nothing.
 */
class CursorManager {
    var cursorRenderer: ICursorRenderer? = null
        private set
    var screenUid: String? = null
        private set
    var isSharing = false
        private set
    var refreshInterval = 0
        private set

    fun isInited(): Boolean = cursorRenderer != null

    fun initAndGetRenderer(context: Context?, screenUid: String?, refreshInterval: Int): ICursorRenderer? {
        if (context == null) return null
        this.screenUid = screenUid
        this.refreshInterval = refreshInterval
        return cursorRenderer ?: CursorRendererEmpty().also { cursorRenderer = it }
    }

    fun beginCursorShare(enable: Boolean) {
        isSharing = enable
    }

    fun setScreenUid(screenUid: String) {
        this.screenUid = screenUid
    }

    fun releaseAndClear() {
        cursorRenderer = null
        isSharing = false
    }
}
