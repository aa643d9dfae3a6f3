/*
 * Lifts a moved RecyclerView item by animating translationZ to 8 over 200 ms on the first
 * onChildDraw, and sinks it back to 0 when clearView runs. Both methods share the
 * shouldLiftOnNextDraw flag, which limits the lift to once per gesture; clearView resets it so the
 * next gesture lifts again.
 */
package ui.recyclerview.drag

import android.graphics.Canvas
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import touchhelper.BaseItemTouchCallback

/**
 * 拖拽阴影提升动画
 */
abstract class DragElevationCallback : BaseItemTouchCallback() {
    /**
     * True until onChildDraw starts the lift; clearView sets it back.
     */
    private var shouldLiftOnNextDraw: Boolean = true

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // 停止拖拽后降低阴影
        // The drop animation runs here, since the item may not be drawn again after clearView.
        val animator = viewHolder.itemView.animate()
        animator.translationZ(0f)
        animator.setDuration(200L)
        animator.setInterpolator(AccelerateInterpolator())
        animator.start()
        shouldLiftOnNextDraw = true
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // 拖拽时提升阴影
        if (shouldLiftOnNextDraw) {
            val elevation = 8f
            val animator = viewHolder.itemView.animate()
            animator.translationZ(elevation)
            animator.setDuration(200L)
            animator.setInterpolator(AccelerateDecelerateInterpolator())
            animator.start()
            shouldLiftOnNextDraw = false
        }
        // The parent's drawing still runs on every frame, after the one-time lift.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
