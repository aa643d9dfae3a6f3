/*
 * Holds a contract for checking typed input and a helper that renders HTML into a TextView with
 * tappable links.
 */
package com.ss.android.lark.passport.infra.util

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Text helpers of the sign-in screens. */
object TextViewUtils {
    /** Decides whether a text typed in a field is taken. */
    interface InputChecker {
        fun accepts(input: String): Boolean
    }

    /** Shows [text], which may hold HTML links, in [view]; the links open as the text's own URLs. */
    @JvmStatic
    fun setRichText(context: Context?, view: TextView, text: String?, onLinkClick: ((String) -> Unit)?) {
        // Legacy mode separates block elements with blank lines, and a null text renders as empty.
        view.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, the link spans made by fromHtml would not respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
