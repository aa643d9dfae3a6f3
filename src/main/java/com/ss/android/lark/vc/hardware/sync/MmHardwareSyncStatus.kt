/*
 * Three values: UNKNOWN when no state is known, SYNCING, and FINISHED.
 */
package com.ss.android.lark.vc.hardware.sync

/** The state of a recording device's file sync. */
enum class MmHardwareSyncStatus {
    UNKNOWN,
    SYNCING,
    FINISHED
}
