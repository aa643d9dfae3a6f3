/*
 * Each value is its ordinal plus one; for example, ACTIVE has ordinal 2 and value 3.
 */
package com.ss.android.vc.meeting.module.offlineringing.callkit.call.common

/** The states of a call in the system's call UI, with the value reported for each. */
enum class VoipCallState(val value: Int) {
    RINGING(1),
    DIALING(2),
    ACTIVE(3),
    HOLDING(4),
    DISCONNECTED(5)
}
