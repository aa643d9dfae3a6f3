/*
 * Gives fixed answers: the app's engine is never the default, so trimMemory2 always returns false
 * and no sandbox processes are cleared.
 */
package com.ss.android.lark.miriza.utils.di

/**
 * Facts about the web engine in use: whether the app's own engine is the default (it isn't here:
 * pages run in the system WebView), and whether its sandbox processes may be cleared to free memory.
 */
object WelleNexUtil {
    @JvmStatic
    fun isWelleNexDefault(): Boolean = false

    /** The system WebView shares no sandbox processes with the app, so there is none to clear. */
    @JvmStatic
    fun trimMemory2(): Boolean = isWelleNexDefault()
}
