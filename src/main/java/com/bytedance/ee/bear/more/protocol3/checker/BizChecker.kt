/*
 * The answer is fixed when the checker is built, and the model, even a null one, is ignored.
 */
package com.bytedance.ee.bear.more.protocol3.checker

import com.bytedance.ee.bear.more.protocol3.MoreItemModel

/** Shows the item when the business rule, worked out when the checker was made, [passes]. */
class BizChecker(private val passes: Boolean) : MoreItemChecker {
    override fun check(model: MoreItemModel?): Boolean = passes
}
