/*
 * Reads the desktop state from the configuration's UI mode and reports view positions in window
 * coordinates.
 */
package com.ss.android.lark.desktopmode.utils

import android.content.Context
import android.content.res.Configuration
import android.view.View

/** Whether the program runs in a desktop (windowed, docked) mode, and where views are in its window. */
object DesktopUtil {

    /** The device is docked as a desktop. */
    @JvmStatic
    fun isDesktopMode(context: Context?): Boolean {
        // A null context, resources or configuration counts as not desktop.
        val uiMode = context?.resources?.configuration?.uiMode ?: return false
        // The mask keeps only the mode-type bits, so night-mode flags in uiMode don't affect the
        // comparison.
        return uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_DESK
    }

    /** The view's place in its window: in desktop mode the window is not the screen. */
    @JvmStatic
    fun getLocationInDesktop(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }
}
