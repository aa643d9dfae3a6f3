/*
 * Records a one-time start: the first init sets isInitialized, and later calls return at once.
 */
package com.ss.android.lark.miravia

/** Starts the video chat module once, before its tab or badge is first used. */
object VideoChatModuleProvider {
    @Volatile
    var isInitialized = false
        private set

    @Synchronized
    fun init() {
        if (isInitialized) return
        isInitialized = true
    }
}
