/*
 * Tells voice calls from video calls; no third kind exists.
 */
package com.ss.android.vc.meeting.module.offlineringing.callkit

/** The kind of call shown in the system's call UI. */
enum class CallType {
    VOICE,
    VIDEO
}
