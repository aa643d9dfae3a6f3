/*
 * Only DEFAULT is declared, so every connection carries the same purpose.
 */
package com.ss.android.lark.vc.hardware

/** Why a given device is being connected. */
enum class HardwareTargetConnectPurpose {
    DEFAULT,
}
