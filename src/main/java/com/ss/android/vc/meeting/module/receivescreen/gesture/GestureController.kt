/*
 * Holds the renderer for the sharer's cursor over a received screen and whether the cursor has
 * been started; subclasses may extend it.
 */
package com.ss.android.vc.meeting.module.receivescreen.gesture

import com.ss.android.vc.irtc.impl.widget.cursor.ICursorRenderer

/**
 * The gestures over a received screen (zoom and move) and the sharer's cursor drawn over it: the
 * cursor's renderer it draws with, and whether the cursor shows.
 */
open class GestureController {
    var cursorRender: ICursorRenderer? = null
        private set
    var isCursorStarted = false
        private set

    /** Draws the cursor with [renderer] from now on; the one before is taken off the screen. */
    fun setCursorRender(renderer: ICursorRenderer?) {
        // Compared by identity: setting the same renderer again keeps it shown, while passing null
        // dismisses the current one.
        if (cursorRender !== renderer) cursorRender?.dismiss()
        cursorRender = renderer
    }

    /** The sharer's cursor shows over the screen. */
    fun startCursor() {
        isCursorStarted = true
    }
}
