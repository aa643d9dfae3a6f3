/*
 * UNKNOWN covers callbacks that belong to neither minutes nor VC.
 */
package com.ss.android.lark.vc.hardware.sync

/** Which side of the app a hardware file sync callback belongs to. */
enum class HwSource {
    UNKNOWN,
    MINUTES,
    VC
}
