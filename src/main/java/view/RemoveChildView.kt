/*
 * Detaches one child; a view that is not in parent leaves parent unchanged.
 */
package view

import android.view.View
import android.view.ViewGroup

/** Takes [child] out of [parent] (a renderer swapping which of its views the container holds). */
fun removeChildView(parent: ViewGroup, child: View) {
    parent.removeView(child)
}
