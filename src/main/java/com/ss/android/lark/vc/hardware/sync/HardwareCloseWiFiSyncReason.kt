/*
 * Three end causes: the user cancelling, completion, or the user going offline.
 */
package com.ss.android.lark.vc.hardware.sync

/** Why a Wi-Fi file sync was closed. */
enum class HardwareCloseWiFiSyncReason {
    USER_CANCEL,
    FINISHED,
    USER_OFFLINE
}
