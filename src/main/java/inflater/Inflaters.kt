package inflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates [layoutId] with [inflater] under [parent], attached to it or not. */
fun inflateView(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View? =
    inflater.inflate(layoutId, parent, attachToParent)

/** Inflates [layoutId] under [parent], attached to it or not (the inflater's own inflate). */
fun LayoutInflater.inflateViewWithBinder(layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View? =
    inflateView(this, layoutId, parent, attachToParent)
