/*
 * Holds mutable display values for one view, which reset() returns to blank defaults.
 */
package view.state

import android.graphics.drawable.Drawable
import android.view.View

class ViewState {
    var offsetX = 0
    var offsetY = 0
    var visibility = 0
    var text: String? = null
    var alpha = 0f
    val icon: Drawable? = null
    var badgeCount = 0
    var checked = false

    fun reset() {
        offsetX = 0
        offsetY = 0
        // Unlike the initial value 0 (View.VISIBLE), a reset view is hidden.
        visibility = View.GONE
        text = null
        alpha = 0f
        badgeCount = 0
        checked = false
    }
}
