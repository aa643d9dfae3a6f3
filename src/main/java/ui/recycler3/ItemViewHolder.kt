/*
 * Base list item holder for a TodayEvent type, keeping its view type and bound data; items are not
 * draggable unless a subclass overrides isDraggable.
 */
package ui.recycler3

import adapter.DecoratedViewHolder
import android.view.View
import calendar.todayevent2.TodayEvent

abstract class ItemViewHolder<T : TodayEvent>(view: View, val viewType: Int) : DecoratedViewHolder(view) {
    var data: T? = null

    override fun onOffsetChanged(offset: Float, fullDismiss: Float, success: Boolean) {
        super.onOffsetChanged(offset, fullDismiss, success)
        // Runs after the parent handles the offset, so the max start is reset to 0f on every
        // change.
        setMaxStart(0f)
    }

    /**
     * 是否支持拖拽
     */
    open fun isDraggable(): Boolean {
        return false
    }
}
