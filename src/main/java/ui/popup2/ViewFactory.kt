/*
 * Builds the view for an index, optionally reusing a given view, and reports a height ratio.
 */
package ui.popup2

import android.view.View
import android.view.ViewGroup

interface ViewFactory {
    fun createView(index: Int, reuseView: View?, layoutParams: ViewGroup.LayoutParams?): View

    fun getHeightRatio(): Float
}
