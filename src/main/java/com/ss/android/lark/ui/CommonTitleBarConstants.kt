package com.ss.android.lark.ui

/**
 * Texts the common title bar's sides are given.
 */
object CommonTitleBarConstants {
    /** The left side's "Cancel". */
    @JvmField
    val TEXT_CANCEL: Int = android.R.string.cancel
}
