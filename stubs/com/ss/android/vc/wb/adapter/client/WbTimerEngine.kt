// Stand-in for the whiteboard SDK's timer engine (com.ss.android.vc.wb.adapter.client), which ticks
// the native engine's frames while a board is live. No engine is here: it only knows whether it runs.
package com.ss.android.vc.wb.adapter.client

object WbTimerEngine {
    @JvmStatic
    var isRunning: Boolean = false
        private set

    @JvmStatic
    fun startEngine() {
        isRunning = true
    }

    @JvmStatic
    fun stopEngine() {
        isRunning = false
    }
}
