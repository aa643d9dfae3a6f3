package view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflation calls of the view bindings. */
object LayoutInflaterProxy {
    /** Inflates [layoutId] with [parent] for its layout params, attaching to it when [attachToParent]. */
    @JvmStatic
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View =
        inflater.inflate(layoutId, parent, attachToParent)

    /** Inflates [layoutId] (a merge layout) into [parent] and returns the parent. */
    @JvmStatic
    fun inflateInto(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup): View =
        inflater.inflate(layoutId, parent)
}
