/*
 * Declares a drag filter made of an enabled flag plus a check of whether a given view and item id
 * may be dragged.
 */
package velvevia

import android.view.View

interface DragFilter {
    fun isEnabled(): Boolean
    fun canDrag(view: View, itemId: Long): Boolean
}
