/*
 * Declares one constant, SAVE, so callers have no other value to pick.
 */
package com.ss.android.lark.vc.api

/** Whether a recording device saves the meeting's audio. */
enum class MmAudioSaveType {
    SAVE,
}
