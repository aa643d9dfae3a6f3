package com.ss.android.lark.openplatform.common.ui

import android.content.Context
import android.widget.Toast

/** Shows the open platform's toasts; a duration over two seconds shows the long toast. */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, text: String?, duration: Long) {
        Toast.makeText(context, text, if (duration > 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
