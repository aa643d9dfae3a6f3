/*
 * Declares only NORMAL, so there is no other upgrade stage to match on.
 */
package com.ss.android.lark.vc.hardware

/** How far a device's firmware upgrade has got. */
enum class HardwareDeviceOtaUpgradeStatus {
    NORMAL,
}
