/*
 * Declares what a sheet tab strip view exposes: tab data, edit, drag and loading flags, a header
 * view, refresh and scroll calls, and a nested listener for callbacks.
 */
package sheet.tab

import android.content.Context
import android.view.View

import com.bytedance.ee.bear.sheet.tab.jsdata.SheetTabItem

import java.util.ArrayList

interface SheetTabView {
    fun setEditMode(isEditMode: Boolean)
    fun setDraggable(isDraggable: Boolean)
    fun setEditable(isEditable: Boolean)
    fun setHeaderView(headerView: View)
    fun notifyDataChanged()
    fun getContext(): Context
    fun setTabListener(tabListener: SheetTabDragListener)
    fun setTabData(items: ArrayList<SheetTabItem>)
    fun setLoading(loading: Boolean)
    fun scrollToSelected()

    /**
     * Adds drag lifecycle events to the click and delete callbacks; the item passed to onTabMoved
     * may be null.
     */
    interface SheetTabDragListener : SheetTabActionListener {
        fun onDragStarted()
        fun onDraggingChanged(isDragging: Boolean)
        fun onTabMoved(fromPosition: Int, from: SheetTabItem?, toPosition: Int)
        fun onDragFinished()
    }
}
