/*
 * Adapts ItemTouchHelper drag and swipe to an ActionListener. getMovementFlags, canDropOver and
 * isLongPressDragEnabled ask the listener, and onMove passes each move on to it. draggedFrom ties
 * a drag's start, taken in onSelectedChanged, to its end in clearView, so the listener gets one
 * onDragItemStarted and one onDragItemDropped per drag.
 */
package swipe.drag

import androidx.recyclerview.widget.RecyclerView

/**
 * 拖拽 回调
 */
open class DragCallback(
    private val dragListener: BaseDragCallback.DragListener,
    private val actionListener: ActionListener?
) : BaseDragCallback(dragListener, actionListener) {

    interface ActionListener : ItemStateListener {
        fun onItemSwiped(position: Int)
        fun canDragItem(holder: RecyclerView.ViewHolder): Boolean
        fun canDropItemOver(current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean

        /**
         * 返回值作为 onMove 的结果
         */
        fun onDragItemMoved(fromPosition: Int, toPosition: Int): Boolean
        fun onDragItemStarted(position: Int)
        fun onDragItemDropped(fromPosition: Int, toPosition: Int)
        fun hasDragHandle(): Boolean
        fun canSwipe(holder: RecyclerView.ViewHolder): Boolean
    }

    private var draggedFrom = -1

    /**
     * makeMovementFlags takes drag flags first, so canDragItem gives UP|DOWN drags and canSwipe
     * gives LEFT|RIGHT swipes; with no listener, neither is allowed.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(
            swipeFlags(actionListener?.canDragItem(viewHolder) ?: false),
            dragFlags(actionListener?.canSwipe(viewHolder) ?: false)
        )

    /**
     * With no listener, long-press drag stays enabled.
     */
    override fun isLongPressDragEnabled() = actionListener?.hasDragHandle() ?: true

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // super records the target as the last position before the listener decides whether the
        // move happened.
        super.onMove(recyclerView, viewHolder, target)

        return actionListener?.onDragItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            ?: false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // super must run first so that getLastPosition already holds the newly selected holder's
        // position.
        super.onSelectedChanged(viewHolder, actionState)
        // Once set, draggedFrom is kept until clearView, so later state changes in the same
        // gesture don't overwrite it; for example, dragging from 2 to 5 reports started(2), then
        // dropped(2, 5).
        if (draggedFrom == -1) {
            draggedFrom =
                if (SwipeDirections.isSwipeState(actionState)) getLastPosition() else -1

            if (SwipeDirections.isSwipeState(actionState))
                actionListener?.onDragItemStarted(draggedFrom)
        } else Unit
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val draggedTo = viewHolder.bindingAdapterPosition
        // A holder no longer bound to the adapter gives -1; the drop is then skipped and
        // draggedFrom is cleared for the next gesture.
        if (draggedTo == -1) {
            draggedFrom = -1
            return
        }
        // A swipe leaves draggedFrom at -1, so only drags report a drop.
        if (draggedFrom != -1) {
            actionListener?.onDragItemDropped(draggedFrom, draggedTo)
            draggedFrom = -1
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The swiped position is reported before the item is marked deselected.
        actionListener?.onItemSwiped(viewHolder.bindingAdapterPosition)
        actionListener?.onItemStateChanged(false, viewHolder)
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // With no listener, ItemTouchHelper's default decides.
        return actionListener?.canDropItemOver(
            current,
            target
        )
            ?: super.canDropOver(recyclerView, current, target)
    }
}
