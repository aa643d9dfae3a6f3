/*
 * A holder for the CPULevel enum, which ranks load from IDLE through NORMAL to BUSY.
 */
package com.ss.android.lark.preload.v2.condition.trigger.device

/**
 * The app's CPU load as a preload condition sees it.
 */
class CPUState {
    /** IDLE under light load, BUSY under heavy load, NORMAL between. */
    enum class CPULevel {
        IDLE,
        NORMAL,
        BUSY
    }
}
