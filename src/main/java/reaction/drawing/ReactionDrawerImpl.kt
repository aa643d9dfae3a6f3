/*
 * Paints queued reaction animations onto a canvas and retires finished ones. Animations with
 * baseScale exactly 1 go to the opaque queue and all others to the translucent queue; both are
 * bounded by the same capacity. start must run first: it creates the HandlerThread on which
 * addDrawTask enqueues. Each draw erases the canvas, paints translucent then opaque animations so
 * opaque ones end up on top, removes finished ones while posting their onFinish to
 * callbackHandler, and finally erases the invalid area.
 */
package reaction.drawing

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.ss.android.vc.common.utils.VcMonitorableHandler
import com.ss.android.vc.meeting.module.reaction.util.ReactionUtil
import com.ss.vc.base.platform.impl.Logger
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

class ReactionDrawerImpl(private val callbackHandler: Handler?) : ReactionDrawer {

    companion object {
        private val TAG = ReactionDrawerImpl::class.java.simpleName

        private val FULL_RECT = Rect()
        private val CLEAR_PAINT = Paint()
        private val OUTSIDE_RECT = Rect()

        init {
            // CLEAR mode erases the pixels a rect covers to transparent, whatever the paint
            // colour.
            CLEAR_PAINT.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            CLEAR_PAINT.color = Color.TRANSPARENT
        }
    }

    // 按照动画缩放比例，分为透明与不透明队列
    private val translucentQueue: BlockingQueue<ReactionAnimation> =
        ArrayBlockingQueue(ReactionUtil.getFloatModeReactionShowCapacity())
    private val opaqueQueue: BlockingQueue<ReactionAnimation> =
        ArrayBlockingQueue(ReactionUtil.getFloatModeReactionShowCapacity())

    private var drawThread: HandlerThread? = null
    private var drawHandler: Handler? = null

    private var started = false

    private var canvasWidth = 0
    private var canvasHeight = 0

    override fun clear() {
        opaqueQueue.clear()
        translucentQueue.clear()
    }

    override fun isEmpty(): Boolean {
        return opaqueQueue.isEmpty() && translucentQueue.isEmpty()
    }

    /**
     * Idempotent: the thread and handler are each created once; getLooper waits until the started
     * thread's looper exists.
     */
    override fun start() {
        Logger.logInfo(TAG, "[start]", "")
        if (started) return
        if (drawThread == null) {
            drawThread = HandlerThread("DrawTask HandlerThread")
            drawThread!!.start()
        }

        if (drawHandler == null) {
            drawThread?.looper?.let { drawHandler = VcMonitorableHandler(it) }
        }

        started = true
    }

    override fun draw(canvas: Canvas) {
        clearCanvas(canvas)
        drawQueuedTasks(canvas)

        clearOutsideRect(canvas)
    }

    private fun clearCanvas(canvas: Canvas) {
        FULL_RECT.set(0, 0, canvas.width, canvas.height)
        // Wipes the whole canvas before this frame's animations are painted.
        canvas.drawRect(FULL_RECT, CLEAR_PAINT)
    }

    private fun clearOutsideRect(canvas: Canvas) {
        // The invalid-area rect is shifted by the surface view size into canvas coordinates, then
        // clamped to the canvas bounds and to no less than 0. E.g. canvas 1000x800 with offsets
        // 100/50 and rect (150, 60, 1300, 900) becomes (50, 10, 1000, 800).
        val margin = ReactionUtil.getSurfaceViewWidth()
        val marginY = ReactionUtil.getSurfaceViewHeight()
        val estWidth = canvas.width + margin
        val estHeight = canvas.height + marginY
        val rect = ReactionUtil.getInvalidAreaRect()
        val left = Math.max(0, rect.left - margin)
        val top = Math.max(0, rect.top - marginY)
        val right = Math.max(Math.min(estWidth - margin, rect.right - margin), 0)
        val bottom = Math.max(Math.min(estHeight - marginY, rect.bottom - marginY), 0)
        OUTSIDE_RECT.set(left, top, right, bottom)
        canvas.drawRect(OUTSIDE_RECT, CLEAR_PAINT)
    }

    private fun drawQueuedTasks(canvas: Canvas) {
        // ArrayBlockingQueue iterators support remove(), so finished animations are dropped during
        // the pass; with no callbackHandler, no finish is reported.
        translucentQueue.iterator().run {
            while (hasNext()) {
                val animation = next()
                animation?.run {
                    draw(canvas, SystemClock.uptimeMillis(), canvasWidth, canvasHeight)
                    if (animation.isFinished) {
                        callbackHandler?.post(FinishNotifierOne(animation))
                        remove()
                    }
                }
            }
        }
        opaqueQueue.iterator().run {
            while (hasNext()) {
                val animation = next()
                animation?.run {
                    draw(canvas, SystemClock.uptimeMillis(), canvasWidth, canvasHeight)
                    if (animation.isFinished) {
                        callbackHandler?.post(FinishNotifierTwo(animation))
                        remove()
                    }
                }
            }
        }
    }

    override fun addDrawTask(animation: ReactionAnimation) {
        // Tasks added before start are dropped.
        if (!started) return
        drawHandler?.post(AddDrawTaskRunnable(animation, this))
    }

    private class AddDrawTaskRunnable(
        private val animation: ReactionAnimation,
        private val drawer: ReactionDrawerImpl
    ) : Runnable {
        override fun run() {
            try {
                if (animation.baseScale == 1.0f) {
                    Logger.logInfo(
                        TAG,
                        "[addDrawable1]",
                        "remainingCapacity:" + drawer.opaqueQueue.remainingCapacity()
                    )
                    // A full queue drops the new animation rather than blocking.
                    if (drawer.opaqueQueue.remainingCapacity() == 0) return
                    drawer.opaqueQueue.offer(animation)
                } else {
                    Logger.logInfo(
                        TAG,
                        "[addDrawable2]",
                        "remainingCapacity:" + drawer.translucentQueue.remainingCapacity()
                    )
                    if (drawer.translucentQueue.remainingCapacity() == 0) return
                    drawer.translucentQueue.offer(animation)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on callbackHandler's thread to deliver the animation's finish.
     */
    private class FinishNotifierOne(private val animation: ReactionAnimation) : Runnable {
        override fun run() {
            animation.onFinish()
        }
    }

    private class FinishNotifierTwo(private val animation: ReactionAnimation) : Runnable {
        override fun run() {
            animation.onFinish()
        }
    }
}
