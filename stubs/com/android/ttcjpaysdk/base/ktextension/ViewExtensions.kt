// Stand-in for the payment SDK's view and text extensions (com.android.ttcjpaysdk.base.ktextension).
package com.android.ttcjpaysdk.base.ktextension

import android.view.View
import android.widget.TextView

/** Shows [text] (an empty text for null). */
fun TextView.bindText(text: String?) {
    this.text = text ?: ""
}

/** Shows [text] and the view; hides the view when the text is null or empty. */
fun TextView.setTextOrHide(text: String?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

fun View.setGone() {
    visibility = View.GONE
}

/** This string, or [default] when it is null or blank. */
fun String?.orDefaultIfBlank(default: String): String = if (isNullOrBlank()) default else this
