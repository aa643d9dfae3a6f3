/*
 * UNKNOWN when the transport is not known; otherwise Bluetooth or Wi-Fi.
 */
package com.ss.android.lark.vc.hardware.sync

/** The transport a running file sync is using. */
enum class MmHardwareSyncSubStatus {
    UNKNOWN,
    BLUETOOTH,
    WIFI
}
