/*
 * Drags a wallpaper item out of a RecyclerView onto a delete zone using an ItemTouchHelper whose
 * callback allows free movement but never reorders, swipes, auto-scrolls or drops over other
 * items. startDragFor checks the lock, official, blocked-page and overlap conditions before
 * starting a drag. While the drag runs, each frame measures the item's on-screen rectangle against
 * the zone and switches a delete-ready flag on or off. When the drag ends, clearView resets all
 * state and calls onDeleted if the item was ready. attachTouchListener must run before
 * startDragFor, and detachTouchListener undoes it and clears drag state.
 */
package wallpaper.dragdelete

import android.graphics.Canvas
import android.graphics.Rect
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.miriza.minutes.ui.R
import com.ss.android.lark.miriza.minutes.ui.hardware.ui.wallpaper.home.WallpaperHomeItem
import com.ss.android.lark.miriza.minutes.ui.hardware.ui.wallpaper.home.drag.MmHWWallpaperDragDeleteZoneView
import com.ss.android.lark.miriza.minutes.ui.record.MmUiLogScene
import kotlin.math.roundToInt
import LogProvider.MmLogger

class MmHWWallpaperDragDeleteController(
    private val recyclerView: RecyclerView,
    private val deleteZone: MmHWWallpaperDragDeleteZoneView,
    private val interactionLocked: () -> Boolean,
    private val interactionBlocked: () -> Boolean,
    private val onDeleted: (WallpaperHomeItem.Wallpaper) -> Unit,
    private val onDeleteBlocked: (WallpaperHomeItem.Wallpaper) -> Unit,
    private val onDragRejected: (WallpaperHomeItem.Wallpaper) -> Unit
) {
    /**
     * Created by attachTouchListener and cleared by detachTouchListener; startDragFor logs an
     * error and stops while it is null.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * getMovementFlags returns no movement while this is null, so a drag proceeds only after
     * startDragFor has set it.
     */
    private var selectedWallpaper: WallpaperHomeItem.Wallpaper? = null
    /**
     * Set once overlap reaches 0.7; clearView uses it to decide deletion, and it zeroes the drag's
     * release animation.
     */
    private var deleteReady = false
    /**
     * Keeps the delete-ready haptic to at most once per drag.
     */
    private var hapticTriggered = false
    /**
     * Item top from the previous hover update, used to detect upward motion; reset to null at each
     * drag start.
     */
    private var lastTop: Int? = null
    /**
     * These rectangles and the location buffer are reused on every frame, and clearView logs their
     * latest values.
     */
    private val itemRect = Rect()
    private val deleteZoneRect = Rect()
    private val intersectRect = Rect()
    private val location = IntArray(2)

    /**
     * Intercepting while locked routes every touch to this listener, which ignores it, so the list
     * and its items receive nothing.
     */
    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return interactionLocked()
        }
    }

    fun attachTouchListener() {
        recyclerView.addOnItemTouchListener(touchListener)
        itemTouchHelper = ItemTouchHelper(createDragCallback()).also {
            it.attachToRecyclerView(recyclerView)
        }
    }

    fun detachTouchListener() {
        recyclerView.removeOnItemTouchListener(touchListener)
        // Passing null detaches the helper from the list.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        selectedWallpaper = null
        deleteReady = false
        hapticTriggered = false
        lastTop = null
        // The zone is hidden here as well, in case detaching happens mid-drag.
        deleteZone.hide()
    }

    fun startDragFor(wallpaper: WallpaperHomeItem.Wallpaper, itemView: View) {
        // The haptic fires before any check, so presses that are rejected still vibrate.
        itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        if (interactionLocked()) {
            MmLogger.info(
                MmUiLogScene.HW_WALLPAPER,
                TAG,
                "ignore long click while interaction locked, wallpaperId=${wallpaper.wallpaperId}"
            )
            return
        }
        // Only wallpapers flagged isNotOfficial can be dragged; all others flash the mask and
        // report a rejection.
        if (!wallpaper.wallpaper.isNotOfficial) {
            showCannotDeleteMask(itemView)
            onDragRejected(wallpaper)
            return
        }
        if (interactionBlocked()) {
            MmLogger.info(
                MmUiLogScene.HW_WALLPAPER,
                TAG,
                "block drag because delete is blocked by page state, wallpaperId=${wallpaper.wallpaperId}"
            )
            showCannotDeleteMask(itemView)
            onDeleteBlocked(wallpaper)
            return
        }
        // Refuses to start when the item already covers over half of the zone, with no mask and no
        // callback; for example, an overlap of 6000 against a min-area of 10000 gives 0.6 and is
        // refused.
        if (overlapRatioFor(itemView) > 0.5f) {
            MmLogger.info(
                MmUiLogScene.HW_WALLPAPER,
                TAG,
                "block drag because item overlaps delete zone too much, wallpaperId=${wallpaper.wallpaperId}"
            )
            return
        }
        val viewHolder = recyclerView.findContainingViewHolder(itemView) ?: run {
            MmLogger.error(
                MmUiLogScene.HW_WALLPAPER,
                TAG,
                "start drag failed, viewHolder is null, wallpaperId=${wallpaper.wallpaperId}"
            )
            return
        }
        val helper = itemTouchHelper ?: run {
            MmLogger.error(
                MmUiLogScene.HW_WALLPAPER,
                TAG,
                "start drag failed, itemTouchHelper is null, wallpaperId=${wallpaper.wallpaperId}"
            )
            return
        }
        // State is set before startDrag because the helper checks getMovementFlags, which returns
        // 0 while selectedWallpaper is null.
        selectedWallpaper = wallpaper
        hapticTriggered = false
        lastTop = null
        helper.startDrag(viewHolder)
    }

    private fun createDragCallback(): ItemTouchHelper.Callback {
        return object : ItemTouchHelper.Callback() {
            override fun getAnimationDuration(
                recyclerView: RecyclerView,
                animationType: Int,
                animateDx: Float,
                animateDy: Float
            ): Long {
                // The drag release normally animates the item back to its slot; a duration of 0
                // when ready lets clearView hide it at once.
                if (animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG && deleteReady) {
                    return 0L
                }
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Returning no flags stops the helper from starting or continuing a drag.
                if (interactionLocked() || selectedWallpaper == null) return 0
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false means items are never reordered.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // On drag start, shows the zone, scales the item up by 8 percent over 100 ms and
                // lifts it 8 dp.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                    deleteZone.show()
                    viewHolder.itemView.animate()
                        .scaleX(1.08f)
                        .scaleY(1.08f)
                        .setDuration(100L)
                        .start()
                    viewHolder.itemView.elevation = UIUtils.dp2px(viewHolder.itemView.context, 8f).toFloat()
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
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                // Hover is updated only while the finger is down; frames of the release animation
                // are skipped.
                if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) return
                updateHoverState(viewHolder.itemView)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // Captured before the reset below so the deletion callback still receives the
                // item.
                val currentWallpaper = selectedWallpaper
                val shouldDelete = currentWallpaper != null && deleteReady
                MmLogger.info(
                    MmUiLogScene.HW_WALLPAPER,
                    TAG,
                    "clear drag, shouldDelete=$shouldDelete, wallpaperId=${currentWallpaper?.wallpaperId}, overlapRatio=${calculateOverlapRatio()}, itemTop=${itemRect.top}, deleteZoneTop=${deleteZoneRect.top}"
                )
                // Hiding before super.clearView keeps the item from reappearing at its slot;
                // nothing in this class restores its alpha or visibility.
                if (shouldDelete) {
                    viewHolder.itemView.animate().cancel()
                    viewHolder.itemView.alpha = 0f
                    viewHolder.itemView.visibility = View.INVISIBLE
                }
                super.clearView(recyclerView, viewHolder)
                if (!shouldDelete) {
                    viewHolder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
                }
                viewHolder.itemView.elevation = 0f
                selectedWallpaper = null
                deleteReady = false
                hapticTriggered = false
                lastTop = null
                deleteZone.hide()
                // onDeleted runs last, after all drag state is cleared and the zone is hidden.
                if (shouldDelete && currentWallpaper != null) {
                    MmLogger.info(
                        MmUiLogScene.HW_WALLPAPER,
                        TAG,
                        "drag delete hit, wallpaperId=${currentWallpaper.wallpaperId}"
                    )
                    onDeleted(currentWallpaper)
                }
            }

            override fun interpolateOutOfBoundsScroll(
                recyclerView: RecyclerView,
                viewSize: Int,
                viewSizeOutOfBounds: Int,
                totalSize: Int,
                msSinceStartScroll: Long
            ): Int {
                // Returning 0 turns off auto-scroll when the item nears the list edges.
                return 0
            }

            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            /**
             * Drags start only through startDragFor, not through the helper's own long-press
             * detection.
             */
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }
        }
    }

    /**
     * Runs on every active drag frame and leaves state unchanged when bounds are unavailable.
     * Ready state begins at an overlap of 0.7 or more in any direction, but ends only while moving
     * up with the item top above the zone top and overlap under 0.7. For example, ready at 0.75,
     * then top 900 after 920 with a zone top of 950 and overlap 0.5, exits; sliding sideways keeps
     * it ready.
     */
    private fun updateHoverState(itemView: View?) {
        if (!isInDeleteZone(itemView)) return
        val overlapRatio = calculateOverlapRatio()
        val previousTop = lastTop
        // The first frame after a drag starts has no previous top, so it never counts as upward.
        val isDraggingUp = previousTop != null && itemRect.top < previousTop
        lastTop = itemRect.top
        val shouldEnterReady = !deleteReady && overlapRatio >= 0.7f
        val shouldExitReady = deleteReady &&
            isDraggingUp &&
            itemRect.top < deleteZoneRect.top &&
            overlapRatio < 0.7f
        if (shouldEnterReady) {
            deleteReady = true
            val shouldVibrate = !hapticTriggered
            if (!hapticTriggered) {
                itemView?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                hapticTriggered = true
            }
            MmLogger.info(
                MmUiLogScene.HW_WALLPAPER,
                TAG,
                "enter delete ready, wallpaperId=${selectedWallpaper?.wallpaperId}, overlapRatio=$overlapRatio, itemTop=${itemRect.top}, deleteZoneTop=${deleteZoneRect.top}, vibrate=$shouldVibrate"
            )
            deleteZone.setHover(true)
        } else if (shouldExitReady) {
            deleteReady = false
            MmLogger.info(
                MmUiLogScene.HW_WALLPAPER,
                TAG,
                "exit delete ready, wallpaperId=${selectedWallpaper?.wallpaperId}, overlapRatio=$overlapRatio, itemTop=${itemRect.top}, deleteZoneTop=${deleteZoneRect.top}, isDraggingUp=$isDraggingUp"
            )
            deleteZone.setHover(false)
        }
    }

    /**
     * Cancelling first stops any running scale. The item's mask, if it has one, shows while the
     * item pulses to 1.03 for 100 ms, holds 150 ms, then scales back over 100 ms, after which the
     * mask hides.
     */
    private fun showCannotDeleteMask(itemView: View) {
        itemView.animate().cancel()
        val mask = itemView.findViewById<View>(R.id.cannotDeleteMask)
        mask?.visibility = View.VISIBLE
        itemView.animate()
            .scaleX(1.03f)
            .scaleY(1.03f)
            .setDuration(100L)
            .withEndAction {
                itemView.postDelayed({
                    itemView.animate().scaleX(1f).scaleY(1f).setDuration(100L).withEndAction {
                        mask?.visibility = View.GONE
                    }.start()
                }, 150L)
            }
            .start()
    }

    /**
     * Divides the intersection area by the smaller width times the smaller height, so an item
     * larger than the zone can still reach 1.0. For example, item 200x200, zone 1000x150 and
     * intersection 200x100 give 20000 / 30000, about 0.67. It reads the rectangles as
     * isInDeleteZone last set them.
     */
    private fun calculateOverlapRatio(): Float {
        if (!intersectRect.setIntersect(itemRect, deleteZoneRect)) return 0f
        val itemArea = minOf(itemRect.width(), deleteZoneRect.width()) * minOf(itemRect.height(), deleteZoneRect.height())
        if (itemArea <= 0) return 0f
        val overlapArea = intersectRect.width() * intersectRect.height()
        return overlapArea.toFloat() / itemArea.toFloat()
    }

    /**
     * Measures first, since the rectangles may be stale before a drag, and gives 0 when either
     * bound is unavailable.
     */
    private fun overlapRatioFor(itemView: View): Float {
        return if (isInDeleteZone(itemView)) {
            calculateOverlapRatio()
        } else {
            0f
        }
    }

    /**
     * Returns whether both rectangles could be measured and are non-empty, not whether they
     * overlap; as a side effect it refreshes itemRect and deleteZoneRect.
     */
    private fun isInDeleteZone(itemView: View?): Boolean {
        itemView ?: return false
        if (itemView.width <= 0 || itemView.height <= 0) return false
        updateItemRect(itemView)
        if (itemRect.isEmpty) return false
        return deleteZone.computeDragZoneBounds(deleteZoneRect) && !deleteZoneRect.isEmpty
    }

    /**
     * Builds screen bounds from the list's screen position, the view's offset and its translation,
     * widened about the centre by the scale. For example, width 100 at scaleX 1.08 becomes 108,
     * with the left edge moved 4 px further left.
     */
    private fun updateItemRect(itemView: View) {
        recyclerView.getLocationOnScreen(location)
        val scaledWidth = itemView.width * itemView.scaleX
        val scaledHeight = itemView.height * itemView.scaleY
        val left = location[0] + itemView.left + itemView.translationX -
            (scaledWidth - itemView.width) / 2f
        val top = location[1] + itemView.top + itemView.translationY -
            (scaledHeight - itemView.height) / 2f
        itemRect.set(
            left.roundToInt(),
            top.roundToInt(),
            (left + scaledWidth).roundToInt(),
            (top + scaledHeight).roundToInt()
        )
    }

    companion object {
        private const val TAG = "MmHWWallpaperDragDeleteController"
    }
}
