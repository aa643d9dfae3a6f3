/*
 * Limits and reports an item drag for ItemTouchHelper. onSelectedChanged records the dragged
 * item's position and notifies the listeners, and onMove updates that position to each target.
 * onChildDraw uses it to cap how far the first or last item can be pulled. clearView resets it to
 * -1 and reports the end, and subclasses read it through getLastPosition.
 */
package swipe.drag

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * drag, swipe directions
 * 负责拖拽范围判断
 */
abstract class BaseDragCallback(
    private val dragListener: DragListener,
    private val stateListener: ItemStateListener?,
) : GuardedSwipeDirections() {

    /**
     * 拖拽监听
     */
    interface DragListener {
        fun onDragSelected(holder: RecyclerView.ViewHolder?)
        fun onDragCleared(holder: RecyclerView.ViewHolder?)
    }

    /**
     * item 选中关闭监听
     */
    interface ItemStateListener {
        fun onItemStateChanged(isSelected: Boolean, holder: RecyclerView.ViewHolder?)
    }

    private var lastPosition = -1 // 拖拽的最后一个位置

    /**
     * 拖拽item 取消
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        stateListener?.onItemStateChanged(false, viewHolder)
        lastPosition = -1
        dragListener.onDragCleared(viewHolder)
    }

    /**
     * 获取最后拖拽到的位置
     */
    protected fun getLastPosition(): Int {
        return lastPosition
    }

    /**
     *
     * @param c: Canvas
     * @param recyclerView: RecyclerView
     * @param viewHolder: ViewHolder
     * @param dX: Float
     * @param dY: Float
     * @param actionState: Int
     * @param isCurrentlyActive: Boolean
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // 拖拽范围
        val newDY =
            if (SwipeDirections.isSwipeState(actionState)) {
                val itemView = viewHolder.itemView
                // Both limits are offsets from the item's resting place. A list top of 0 and a
                // 170px item give maxTop -100; a list height of 1000, item bottom 900 and height
                // 220 give maxBottom 1000 - 900 + 100 = 200.
                val maxTop = recyclerView.top - itemView.height / 1.7F
                val maxBottom = recyclerView.height - itemView.bottom + itemView.height / 2.2F
                val lastIndex = (recyclerView.adapter?.itemCount ?: 0) - 1
                when {
                    // Only the first item moving up or the last item moving down is clamped; any
                    // other dY passes through unchanged.
                    lastPosition == 0 && dY < maxTop ->
                        maxTop
                    lastPosition == lastIndex && dY > maxBottom ->
                        maxBottom
                    else -> dY
                }
            } else dY
        super.onChildDraw(c, recyclerView, viewHolder, dX, newDY, actionState, isCurrentlyActive)
    }

    /**
     * position move 更新
     * @param recyclerView: RecyclerView
     * @param viewHolder: ViewHolder
     * @param target: ViewHolder
     * @return Boolean
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false tells ItemTouchHelper that no move happened; DragCallback calls this
        // only to record the target and returns its listener's answer instead.
        lastPosition = target.bindingAdapterPosition
        return false
    }

    /**
     * @param viewHolder: ViewHolder?
     * @param actionState: Int
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        // isSwipeState is true for ACTION_STATE_DRAG and isDragState for ACTION_STATE_SWIPE, so
        // either active gesture marks the item selected, while the idle state does not.
        if (SwipeDirections.isSwipeState(actionState) || SwipeDirections.isDragState(actionState)) {
            stateListener?.onItemStateChanged(true, viewHolder)
        }

        if (SwipeDirections.isSwipeState(actionState)) {
            // Only a drag records its start and fires onDragSelected; a null holder gives -1.
            lastPosition = viewHolder?.bindingAdapterPosition ?: -1
            dragListener.onDragSelected(viewHolder)
        }
    }

    companion object
}
