/*
 * A fun interface, so a Kotlin lambda can serve as one.
 */
package com.bytedance.lark.view_flow_wrapper

/** A view-flow subscription that can be ended. */
fun interface Disposable2 {
    fun dispose()
}
