/*
 * Plain constants with no data or behavior, listed from idle through the call to finished.
 */
package com.ss.vc.meeting.framework.statemachine

/** The states a meeting session passes through, from idle to the call and out again. */
enum class SmState {
    IDLE,
    CALLING,
    RINGING,
    PRE_ON_THE_CALL,
    ON_THE_CALL,
    LOBBY,
    FINISHED,
}
