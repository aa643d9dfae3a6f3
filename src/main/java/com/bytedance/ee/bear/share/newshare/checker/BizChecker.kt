/*
 * Wraps a Boolean worked out elsewhere; its answer never changes after construction.
 */
package com.bytedance.ee.bear.share.newshare.checker

import com.bytedance.ee.bear.share.newshare.ShareChecker

/** A business rule already worked out: passes when [enable]. */
class BizChecker(private val enable: Boolean) : ShareChecker() {
    override fun isVisible(): Boolean = enable
}
