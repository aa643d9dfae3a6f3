/*
 * Callbacks for item clicks, long clicks, more buttons and selection changes, each given the view
 * and index.
 */
package selector.navigation

import android.view.View

interface OnItemActionListener {
    fun onItemClick(item: View, index: Int)

    fun onItemLongClick(item: View, index: Int)

    fun onMoreClick(item: View, index: Int)

    fun onSelectChanged(item: View, index: Int)
}
