/*
 * Wraps LayoutInflater's two inflate overloads in one object.
 */
package view.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** The framework calls that the menu views make through one place: inflating. */
object ApiProxy {
    /**
     * Attaches to root and returns root when root is not null; with a null root, returns the new
     * view unattached.
     */
    fun inflateView(inflater: LayoutInflater, layoutId: Int, root: ViewGroup?): View = inflater.inflate(layoutId, root)

    fun inflateViewWithAttach(inflater: LayoutInflater, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        inflater.inflate(layoutId, root, attachToRoot)
}
