/*
 * Sends code text through the system share chooser, with the language as the subject when one is
 * given.
 */
package com.valreria.evdanix.chat.markdown.code.share

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Shares an answer's code block with another app, as plain text. */
object CodeShareHelper {
    @JvmStatic
    fun shareCode(context: Context, code: String, language: String?) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, code)
            language?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        val chooser = Intent.createChooser(send, null)
        // An activity started from a context that is not an Activity needs a new task.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
