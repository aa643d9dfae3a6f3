/*
 * Walks a context's chain of wrappers to the Activity underneath; requireActivity is the throwing
 * form of findActivity.
 */
package com.ss.android.lark.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity behind a context, unwrapping ContextWrappers (themes, fragments' contexts).
 */
object Contexts {
    /** The activity the context is or wraps; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            // The walk stops with null at a context that is neither an Activity nor a
            // ContextWrapper. An Application's chain ends this way, since it has no activity
            // behind it.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** The activity the context is or wraps; IllegalStateException when there is none. */
    @JvmStatic
    fun requireActivity(context: Context?): Activity =
        findActivity(context) ?: throw IllegalStateException("no activity behind $context")
}
