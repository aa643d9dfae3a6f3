/*
 * One process-wide flag, true at start. @Volatile makes a write on one thread visible to reads on
 * others.
 */
package com.ss.android.vc.framework.ui.immersed

/**
 * Whether the meeting screen may turn immersed (its bars hidden while the user is idle). On by
 * default; a meeting that must keep its bars up turns it off.
 */
object ImmersedSetting {
    @Volatile
    private var allowed = true

    @JvmStatic
    fun isImmersedAllowed(): Boolean = allowed

    @JvmStatic
    fun setImmersedAllowed(allowed: Boolean) {
        this.allowed = allowed
    }
}
