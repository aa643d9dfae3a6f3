package com.ss.android.vc.common.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates the meeting's layouts. */
object AsyncInflaterUtils {
    /** Inflates [layoutId] with [parent]'s layout params, attached to it when [attachToRoot]. */
    @JvmStatic
    fun inflate(context: Context, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot)
}
