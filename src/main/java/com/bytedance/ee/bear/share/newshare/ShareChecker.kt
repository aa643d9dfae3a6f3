/*
 * Base of the panel's row rules: a yes/no answer, and optionally why not.
 */
package com.bytedance.ee.bear.share.newshare

/** Decides whether a share panel row shows (or, as a disable checker, is enabled); its tooltip says why not. */
abstract class ShareChecker {
    abstract fun isVisible(): Boolean

    open fun tooltipText(): String? = null
}
