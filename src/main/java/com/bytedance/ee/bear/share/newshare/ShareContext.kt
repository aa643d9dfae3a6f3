/*
 * Lets a row reach the panel's fragment and close the panel.
 */
package com.bytedance.ee.bear.share.newshare

import androidx.fragment.app.Fragment

/** The open share panel, as its rows see it: the fragment that shows it, and closing it. */
interface ShareContext {
    val fragment: Fragment?

    fun dismiss()
}
