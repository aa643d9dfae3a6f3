/*
 * Declared in order UNKNOWN, WAITING, RUNNING, SUCCESS, FAILED, which fixes their ordinals.
 */
package com.ss.android.lark.vc.hardware.sync

/** The state of one file sync task. */
enum class Status {
    UNKNOWN,
    WAITING,
    RUNNING,
    SUCCESS,
    FAILED
}
