/*
 * Wraps layout inflation and list insertion in static calls, so view bindings and list data reach
 * them through one object.
 */
package proxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Calls that the view bindings and list data go through. */
object ApiProxy {
    /** Inflates [layoutId] with [parent] for its layout params, attaching to it when [attachToParent]. */
    @JvmStatic
    fun inflateView(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View =
        inflater.inflate(layoutId, parent, attachToParent)

    /** Inflates [layoutId] into [parent] (attached when there is one): the parent, else the new root. */
    @JvmStatic
    fun inflateView(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?): View =
        inflater.inflate(layoutId, parent)

    /**
     * Returns what ArrayList.add returns, which is always true.
     */
    @JvmStatic
    fun <T> addToArrayList(list: ArrayList<T>, item: T): Boolean = list.add(item)
}
