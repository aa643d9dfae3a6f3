/*
 * A single cancel callback that takes no arguments and returns nothing.
 */
package com.bytedance.ee.bear.middleground.permission.collaborator.invite

/** Told when a pending ownership transfer is given up. */
interface TransferApplyListener {
    fun cancel()
}
