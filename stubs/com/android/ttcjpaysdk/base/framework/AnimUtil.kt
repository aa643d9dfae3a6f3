// Stand-in for the payment SDK's page animation helper (payment is a host; not rebuilt): it keeps
// the stack of the SDK's pages shown with its animation, which the SDK's pages push and pop.
package com.android.ttcjpaysdk.base.framework

import java.util.ArrayDeque

object AnimUtil {
    private val stack = ArrayDeque<Any>()

    @JvmStatic
    fun push(page: Any) {
        stack.push(page)
    }

    @JvmStatic
    fun pop(page: Any) {
        stack.remove(page)
    }

    @JvmStatic
    fun isStackEmpty(): Boolean = stack.isEmpty()
}
