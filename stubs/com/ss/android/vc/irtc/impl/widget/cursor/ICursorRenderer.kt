package com.ss.android.vc.irtc.impl.widget.cursor

/*
 * Stand-in for the RTC engine's cursor widget (the engine is a host): the renderer that draws the
 * sharer's mouse cursor over a received screen.
 */
interface ICursorRenderer {
    /** Takes the cursor off the screen. */
    fun dismiss()
}
