/*
 * Mutable display state for one list row, with every field optional except the two-line limit and
 * the highlight flag.
 */
package searchui

import android.graphics.drawable.Drawable

class ListItemState {
    var title: String? = null
    var subtitle: String? = null
    var maxLines = 2
    var description: String? = null
    var icon: Drawable? = null
    var textColor: Int? = null
    var backgroundColor: Int? = null
    var timestamp: Long? = null
    var summary: String? = null
    //是否被点击呢
    var highlighted: Boolean = false
    /**
     * Starts at -1 until a caller sets it.
     */
    var position: Int = -1
}
