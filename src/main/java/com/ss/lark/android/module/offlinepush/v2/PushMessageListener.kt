/*
 * Declares the two callbacks for a push, shown and clicked. Each receives the same content, sender
 * and extra values.
 */
package com.ss.lark.android.module.offlinepush.v2

import android.content.Context

/** Told when an offline push is shown and when it is clicked: its content, sender and extra. */
interface PushMessageListener {
    fun onMessageShown(context: Context, content: String, sender: Int, extra: String)

    fun onMessageClicked(context: Context, content: String, sender: Int, extra: String)
}
