/*
 * Holds text before a Context is at hand; toString(context) resolves it later.
 */
package com.ss.android.lark.calendar.impl.features.common.propertyconfig

import android.content.Context

/** A text a view shows: a string resource, or text given as it is. */
sealed class TextRes {

    /**
     * An overload, not Any.toString(), so string templates never resolve the text.
     */
    abstract fun toString(context: Context): String

    class StringResId(val resId: Int) : TextRes() {
        override fun toString(context: Context): String = context.getString(resId)
    }

    class Text(val text: String) : TextRes() {
        override fun toString(context: Context): String = text
    }
}
