/*
 * Holds one view fixed at construction and hands it back unchanged.
 */
package tabitem

import android.view.View

/** One menu item of a tab's title bar: the view it shows. */
class TabItemInfo2(private val contentView: View) {
    fun getContentView(): View = contentView
}
