/*
 * Plain constants with no data or behavior, listed from starting a call to reset.
 */
package com.ss.vc.meeting.framework.statemachine

/** The events that move a meeting session from one [SmState] to another. */
enum class SmEvents {
    START_CALL,
    RECEIVE_CALL,
    ACCEPT,
    JOIN,
    ENTER_LOBBY,
    LEAVE,
    HANG_UP,
    END,
    RESET,
}
