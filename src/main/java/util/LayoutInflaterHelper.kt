package util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflation entry point of the view bindings. */
object LayoutInflaterHelper {
    /** Inflates [layoutId] with [parent] for its layout params, attaching to it when [attachToParent]. */
    @JvmStatic
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View =
        inflater.inflate(layoutId, parent, attachToParent)
}
