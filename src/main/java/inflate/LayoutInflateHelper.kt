/*
 * Passes layout inflation straight to the given inflater.
 */
package inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflation of the program's layouts, attached to [parent] or only laid out against it. */
object LayoutInflateHelper {
    /**
     * With attachToRoot true and a parent, the parent comes back, not the new view.
     */
    @JvmStatic
    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View? =
        inflater.inflate(layoutId, parent, attachToRoot)
}
