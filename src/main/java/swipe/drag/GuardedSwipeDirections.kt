/*
 * Puts ItemTouchHelper.Callback drawing behind the private disabled flag. While the flag is false,
 * every override defers to the default. While it is true, clearView and onChildDraw move the item
 * only by setting its translation, and onChildDrawOver and onSelectedChanged do nothing.
 */
package swipe.drag

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * 可关闭默认绘制，关闭时直接平移 item
 */
abstract class GuardedSwipeDirections : SwipeDirections() {

    private var disabled = false

    private fun translate(holder: RecyclerView.ViewHolder, dX: Float, dY: Float) {
        val view = holder.itemView
        view.translationX = dX
        view.translationY = dY
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Subclasses reach this through super.clearView, so their listeners still run whichever
        // branch is taken.
        if (!disabled) {
            super.clearView(recyclerView, viewHolder)
        } else {
            // Zero offsets put the item back at its laid-out place after a gesture.
            translate(viewHolder, 0f, 0f)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (!disabled) {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        } else {
            // dX and dY are offsets from the resting position, so they are applied as translation
            // unchanged.
            translate(viewHolder, dX, dY)
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (!disabled) {
            super.onChildDrawOver(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        } else Unit
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (!disabled) {
            super.onSelectedChanged(viewHolder, actionState)
        } else Unit
    }
}
