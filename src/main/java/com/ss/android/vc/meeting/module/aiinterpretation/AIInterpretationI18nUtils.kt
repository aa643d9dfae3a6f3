/*
 * Clears the key tag a text view holds, so it no longer counts as showing a keyed text; a null
 * view is ignored.
 */
package com.ss.android.vc.meeting.module.aiinterpretation

import android.widget.TextView

/** The AI interpretation's texts: a view that shows one keeps the text's key as its tag, until it shows another. */
object AIInterpretationI18nUtils {
    /** The view no longer shows a keyed text: its tag is cleared. */
    @JvmStatic
    fun resetViewTag(view: TextView?) {
        view?.tag = null
    }
}
