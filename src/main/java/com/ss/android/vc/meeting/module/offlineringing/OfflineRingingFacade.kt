/*
 * A process-wide flag. @Volatile makes a value set on one thread visible to reads on other
 * threads, with no further locking.
 */
package com.ss.android.vc.meeting.module.offlineringing

/**
 * The ringing of a call that arrived while the app was not running (shown through the
 * notification): whether it rings now.
 */
object OfflineRingingFacade {
    @Volatile
    private var ringing = false

    fun isRinging(): Boolean = ringing

    fun setRinging(ringing: Boolean) {
        this.ringing = ringing
    }
}
