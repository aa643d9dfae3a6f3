package com.ss.android.lark.utils

/** String comparisons that take null. */
object StringCompareUtils {
    /** True when both are null or both hold the same characters. */
    @JvmStatic
    fun isEqual(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()
}

/** True when both are null or both hold the same characters. */
fun CharSequence?.isEqual(other: CharSequence?): Boolean = StringCompareUtils.isEqual(this, other)
