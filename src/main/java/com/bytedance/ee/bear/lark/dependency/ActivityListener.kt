/*
 * One callback, handed the page's Activity once it is ready.
 */
package com.bytedance.ee.bear.lark.dependency

import android.app.Activity

/** Told when a page's activity is ready. */
interface ActivityListener {
    fun onActivityReady(activity: Activity)
}
