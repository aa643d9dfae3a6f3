/*
 * Two volatile process-wide fields that any thread can read: callers set targetUnit, and
 * clearTargetUnit nulls it, while isPaid can be written only through refreshPayStatus.
 */
package com.ss.android.lark.zaltaza.wrapper.pay

/**
 * The Flutter module's payment state: the unit a payment is for, and whether the user has paid.
 * No billing service answers here, so a refresh leaves the user unpaid.
 */
object ZaltazaPayHelper {
    @Volatile
    var targetUnit: String? = null

    @Volatile
    var isPaid: Boolean = false
        private set

    @JvmStatic
    fun clearTargetUnit() {
        targetUnit = null
    }

    @JvmStatic
    fun refreshPayStatus() {
        isPaid = false
    }
}
