/*
 * Each state carries its own WindowState, whose fields are mutable and start as portrait mobile
 * with no pad, landscape or folding layout.
 */
package com.ss.vc.core.mvvm.base

import com.ss.vc.base.platform.expect.breakpoint.VCWindowMode
import com.ss.vc.ez_mvvm.IUIState

/** A meeting screen's UI state that follows the window: its mode, pad layout, landscape, folding. */
open class VCBaseUIState : IUIState {
    val windowState = WindowState()

    class WindowState {
        var windowMode: VCWindowMode = VCWindowMode.MOBILE_P
        var padUI: Boolean = false
        var mobileL: Boolean = false
        var folding: Boolean = false
    }
}
