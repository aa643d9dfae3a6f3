/*
 * One shared instance forwards the pad question to PadOrientationHandler, and JvmStatic gives Java
 * callers a static way to reach it.
 */
package com.valreria.platform.service

import ui.pad.PadOrientationHandler

/** Whether the program runs in its pad (large screen) layout, as the pad orientation handler decides it. */
class PadServiceProxy private constructor() {

    fun isPad(): Boolean = PadOrientationHandler.isPad()

    companion object {
        @JvmStatic
        val instance: PadServiceProxy = PadServiceProxy()
    }
}
