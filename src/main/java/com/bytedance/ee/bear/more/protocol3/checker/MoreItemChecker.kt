/*
 * Being a fun interface, a checker can be written as a lambda that takes the possibly null model.
 */
package com.bytedance.ee.bear.more.protocol3.checker

import com.bytedance.ee.bear.more.protocol3.MoreItemModel

/** Whether an item of a "more" panel shows for the document [model]. */
fun interface MoreItemChecker {
    fun check(model: MoreItemModel?): Boolean
}
