/*
 * Holds RunnableDispatcher, a single-method interface that a Kotlin lambda can be passed as.
 */
package com.ss.lark.android.module.offlinepush.v2

/** The offline push module. */
object OfflinePushImpl {
    /** Runs the module's work where the host wants it (a thread or a queue of its own). */
    fun interface RunnableDispatcher {
        fun dispatch(runnable: Runnable)
    }
}
