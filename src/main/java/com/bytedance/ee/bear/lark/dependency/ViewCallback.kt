package com.bytedance.ee.bear.lark.dependency

import android.view.View

/** Told when a page's view is ready. */
interface ViewCallback {
    fun onViewReady(view: View)
}
