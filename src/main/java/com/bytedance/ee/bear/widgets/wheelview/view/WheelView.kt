/*
 * A vertical wheel picker. totalScrollY, in pixels measured from initPosition, decides which item
 * sits at the centre. Drags change it directly. A fling or a release schedules a task on one
 * shared timer thread, and only one task per wheel runs at a time because each new one cancels the
 * last through future. Drawing and the selected index are both derived from totalScrollY,
 * itemHeight and initPosition on every call.
 */
package com.bytedance.ee.bear.widgets.wheelview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import wheelview.FlingTask
import wheelview.SmoothScrollTask
import wheelview.WheelHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel picker: the items scroll vertically and the one in the middle is selected. A fling runs
 * [FlingTask], the settling after a fling or a drag runs [SmoothScrollTask]; both post to
 * [WheelHandler], which redraws, settles and reports the selected item.
 */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    enum class ACTION { CLICK, FLING, DAGGLE }

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    @JvmField
    var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * getHandler returns this, so anything asking the view for its handler gets the WheelHandler.
     */
    private val wheelHandler = WheelHandler(this)
    /**
     * Volatile because it is set and cancelled from the main thread while its task runs on the
     * executor thread.
     */
    @Volatile
    private var future: ScheduledFuture<*>? = null
    /**
     * Raw screen Y of the last touch point, used to turn each move into a scroll delta.
     */
    private var lastY = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * resources.displayMetrics.density
    }

    /**
     * New items reset the scroll, so the item at initPosition is centred again.
     */
    var items: List<String> = emptyList()
        set(value) {
            field = value
            totalScrollY = 0
            invalidate()
        }

    var isLoop = false
    var initPosition = 0
    /**
     * Positive values move later items to the centre.
     */
    var totalScrollY = 0
    var resistance = 40f
    /**
     * Twice the text size: with density 3, text is 48 px and each item is 96 px.
     */
    val itemHeight: Float get() = paint.textSize * 2
    val itemsCount: Int get() = items.size
    var visibleCount = 5

    open fun createGestureListener(): GestureDetector.OnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                fling(velocityY)
                return true
            }
        }

    private val gestureDetector by lazy { GestureDetector(context, createGestureListener()) }

    override fun getHandler(): Handler = wheelHandler

    /** The index of the item in the middle of the wheel. */
    fun getCurrentItem(): Int {
        if (items.isEmpty()) return -1
        val index = initPosition + (totalScrollY / itemHeight).roundToInt()
        return if (isLoop) Math.floorMod(index, items.size) else index.coerceIn(0, items.size - 1)
    }

    /**
     * Cancels any running animation and runs FlingTask every 5 ms with the fling velocity.
     */
    fun fling(velocityY: Float) {
        cancelFuture()
        future = executor.scheduleWithFixedDelay(FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS)
    }

    /** Moves the wheel so that an item sits exactly in the middle. */
    open fun smoothScroll(action: ACTION) {
        cancelFuture()
        val offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight
        val distance = if (offset > itemHeight / 2) itemHeight - offset else -offset
        future = executor.scheduleWithFixedDelay(SmoothScrollTask(this, distance.toInt()), 0, 10, TimeUnit.MILLISECONDS)
    }

    /**
     * cancel(true) also interrupts a task that is running.
     */
    fun cancelFuture() {
        future?.cancel(true)
        future = null
    }

    /**
     * Reports nothing for an empty list, where getCurrentItem gives -1.
     */
    open fun onItemSelected() {
        val index = getCurrentItem()
        if (index >= 0) onItemSelectedListener?.onItemSelected(index)
    }

    /**
     * Asks for visibleCount rows of height (5 × 96 = 480 px), within the limits of the parent's
     * spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((itemHeight * visibleCount).toInt(), heightMeasureSpec),
        )
    }

    /**
     * shift is how far the scroll sits from the current item's exact centre. In the example above
     * it is 150 − 2×96 = −42, so every row is drawn 42 px lower.
     */
    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val centerY = height / 2f
        val current = getCurrentItem()
        val shift = totalScrollY - (current - initPosition) * itemHeight
        // Draws one row beyond each edge, so rows sliding in are already painted. For visibleCount
        // 5 this is i = −3..3.
        for (i in -visibleCount / 2 - 1..visibleCount / 2 + 1) {
            var index = current + i
            if (isLoop) index = Math.floorMod(index, items.size) else if (index !in items.indices) continue
            paint.color = if (i == 0) Color.BLACK else Color.GRAY
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row
            // line.
            val y = centerY + i * itemHeight - shift - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(items[index], width / 2f, y, paint)
        }
    }

    /**
     * A fling the detector consumes returns at once, so its ACTION_UP does not also start the
     * settling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(event)) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any fling or settling and becomes the starting point of the
                // drag.
                cancelFuture()
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up increases totalScrollY and brings later items to the
                // centre.
                totalScrollY += (lastY - event.rawY).toInt()
                lastY = event.rawY
                if (!isLoop) {
                    // Without looping, the scroll stays between the first and the last item. For
                    // an empty list the bottom would be below the top, so it is raised to the top
                    // to keep the range valid.
                    val top = -initPosition * itemHeight
                    val bottom = (itemsCount - 1 - initPosition) * itemHeight
                    totalScrollY = totalScrollY.coerceIn(top.toInt(), bottom.toInt().coerceAtLeast(top.toInt()))
                }
                invalidate()
            }
            else -> smoothScroll(ACTION.DAGGLE)
        }
        return true
    }

    /**
     * All wheels share one daemon thread, so their tasks run one at a time and the thread does not
     * keep the process alive.
     */
    private companion object {
        /** One timer thread for every wheel's fling and settling tasks. */
        val executor = Executors.newSingleThreadScheduledExecutor { task ->
            Thread(task, "WheelView").apply { isDaemon = true }
        }
    }

    /**
     * Stops any scheduled task so it no longer drives a detached view.
     */
    override fun onDetachedFromWindow() {
        cancelFuture()
        super.onDetachedFromWindow()
    }
}
