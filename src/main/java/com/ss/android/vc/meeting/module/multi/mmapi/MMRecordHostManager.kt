/*
 * A process-wide slot for one RecordHost; callers get the host back only when they pass true.
 */
package com.ss.android.vc.meeting.module.multi.mmapi

import recordhost.RecordHost

/**
 * Holds the minutes module's record host once it is registered; the meeting reaches it only where
 * recording applies.
 */
object MMRecordHostManager {
    /**
     * Volatile so that a host registered on one thread is seen by readers on other threads.
     */
    @Volatile
    private var recordHost: RecordHost? = null

    /** The record host when [canRecord] and one is registered; null otherwise. */
    @JvmStatic
    fun getRecordHost(canRecord: Boolean): RecordHost? = if (canRecord) recordHost else null

    @JvmStatic
    fun register(host: RecordHost?) {
        // Passing null clears the slot.
        recordHost = host
    }
}
