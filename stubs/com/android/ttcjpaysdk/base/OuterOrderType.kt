// Stand-in for the payment SDK's outer order kinds (com.android.ttcjpaysdk.base.OuterOrderType): an
// order's package string names a credit (pay score) sign when it carries "credit".
package com.android.ttcjpaysdk.base

object OuterOrderType {
    /** Whether [packageStr] is a credit sign order. */
    @JvmStatic
    fun b(packageStr: String?): Boolean = packageStr?.contains("credit", ignoreCase = true) == true
}
