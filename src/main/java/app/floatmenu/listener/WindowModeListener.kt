/*
 * Mode changes and new width and height pairs arrive as separate callbacks.
 */
package app.floatmenu.listener

import com.ss.vc.base.platform.expect.breakpoint.VCWindowMode

/** Told of each window mode and window size (dp) that the window mode controller computes. */
interface WindowModeListener {
    fun onWindowModeChanged(windowMode: VCWindowMode)

    fun onSizeChanged(width: Int, height: Int)
}
