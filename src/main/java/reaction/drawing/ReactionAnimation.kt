/*
 * Animates one reaction bitmap floating upward on a canvas over a fixed duration. The first draw
 * call fixes start time, end time and the bottom-to-top path; each later call turns elapsed uptime
 * into a progress in [0, 1) that drives position, scale and alpha. Horizontal position wobbles
 * with Perlin noise keyed on the current y. When the surface size changes, the path is rescaled.
 * isFinished is set once time runs out or the duration is zero, and the drawer then removes the
 * animation and calls onFinish.
 */
package reaction.drawing

import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.view.animation.LinearInterpolator
import app.animation.bezier.CubicBezierInterpolator
import app.vc.drawtask.AnimationListener
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.module.reaction.util.ReactionUtil
import com.ss.vc.base.platform.impl.Logger
import reaction.panel.PerlinNoise

open class ReactionAnimation internal constructor(
    // 要在画板上画的bitmap
    private val bitmap: Bitmap,
    // 表情的duration
    private val mDuration: Long,
    // 基准缩放倍数，也用作透明度系数
    val baseScale: Float,
    private val finishListener: AnimationListener?
) : AnimationListener {
    // 是否结束，这来用于外部判定是否移除
    var isFinished = false
        private set

    // 是否初始化过了
    private var initialized = false

    // 画板Rect
    private var canvasWidth: Int = 0
    private var canvasHeight: Int = 0

    // 画板裁切的底部
    private var clipBottom: Int = 0

    // 刚开始的时间
    private var startTime: Long = 0
    // 上次刷新的时间
    private var lastTime: Long = 0
    // 到哪个时刻停止
    private var endTime: Long = 0

    // 上次刷新的屏幕尺寸
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    // 当前坐标
    private var currentPosition = Point(0, 0)
    // 起点坐标
    private var startPosition = Point(0, 0)
    // 顶点坐标
    private var endPosition = Point(0, 0)
    // 初始化缩放
    private var scaleFactor = 1f
    // 缩放后bitmap的宽
    private val scaledWidth: Int

    private val matrix = Matrix()
    private val paint = Paint()

    private val scaleEvaluator: FloatEvaluator = FloatEvaluator()
    private val alphaEvaluator: FloatEvaluator = FloatEvaluator()
    private val intEvaluator: IntEvaluator = IntEvaluator()

    init {
        // Normalises the bitmap so its height becomes BASE_SIZE; e.g. height 60px with BASE_SIZE
        // 90px gives 1.5, and width 40px scales to 60px.
        scaleFactor = BASE_SIZE.toFloat() / bitmap.height
        scaledWidth = (bitmap.width * scaleFactor).toInt()
    }

    /**
     * Runs on the drawer's callback handler and forwards to the optional listener.
     */
    override fun onFinish() {
        Logger.logInfo(TAG, "[onFinish]", "")
        finishListener?.onFinish()
    }

    private fun computeAlpha(progress: Float): Float {
        var alpha = 1.0f
        // Alpha stays 1 until 78% progress, then eases from 1 down to 0 over the last 22%; the
        // result is multiplied by baseScale, so a baseScale of 0.5 never exceeds half opacity.
        if (progress >= 0.78) {
            val easeProgress = EASE_IN.getInterpolation((progress - 0.78f) / (1f - 0.78f))
            alpha = alphaEvaluator.evaluate(easeProgress, 1, 0)
        }
        return baseScale * alpha
    }

    private fun computeScale(progress: Float): Float {
        var scale = 1.0f
        // Pops in over the first 12% from 0.35 to full size, holds 1 in between, then shrinks
        // toward 0.8 over the last 22%.
        if (progress <= 0.12) {
            val easeProgress = EASE_OUT.getInterpolation(progress / 0.12f)
            scale = scaleEvaluator.evaluate(easeProgress, 0.35, 1)
        } else if (0.78 <= progress && progress <= 1.0) {
            val easeProgress = EASE_OUT.getInterpolation((progress - 0.78f) / (1f - 0.78f))
            scale = scaleEvaluator.evaluate(easeProgress, 1, 0.8)
        }
        return scale
    }

    private fun updatePosition(progress: Float) {
        // y moves linearly from start to end; x is the noise value at 2y/Y_RANGE times X_RANGE
        // plus MIN_X, so the sideways sway follows height, not time.
        val y = interpolateInt(progress, startPosition.y, endPosition.y)
        val x = (PerlinNoise.noise(0.0, (y * 2).toDouble() / Y_RANGE) * X_RANGE).toInt() + MIN_X
        currentPosition.x = x
        currentPosition.y = y
    }

    private fun drawFrame(progress: Float, canvas: Canvas) {
        val scale = computeScale(progress) * scaleFactor

        // The scale is applied in bitmap space about its bottom-centre (width/2, height) before
        // the translation, so the bitmap grows and shrinks around that anchor.
        matrix.setTranslate(currentPosition.x.toFloat(), currentPosition.y.toFloat())
        matrix.preScale(
            scale, scale,
            bitmap.width.toFloat() / 2, bitmap.height.toFloat()
        )

        val alpha = computeAlpha(progress)

        paint.alpha = (alpha * 255).toInt()
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    private fun createTopPoint(): Point {
        return Point(startPosition.x, 0)
    }

    private fun createBottomPoint(): Point {
        return Point(0, END_Y)
    }

    // 如果当前的div尺寸和上次的不同，rescale
    private fun rescale(divWidth: Int, divHeight: Int) {
        // Multiplies before dividing so integer truncation happens once; e.g. y 510 with height
        // going from 1000 to 800 becomes 408.
        startPosition.x = startPosition.x * divWidth / lastWidth
        startPosition.y = startPosition.y * divHeight / lastHeight

        endPosition.x = startPosition.x
        // After a rescale the top point is no longer y 0 but the new start minus the float-area
        // share of the new height.
        endPosition.y =
            (startPosition.y - divHeight * ReactionUtil.getFloatModeAreaHeightRatio()).toInt()

        lastWidth = divWidth
        lastHeight = divHeight
    }

    private fun interpolateInt(progress: Float, startValue: Int, endValue: Int): Int {
        val t = LINEAR_INTERPOLATOR.getInterpolation(progress)
        return intEvaluator.evaluate(t, startValue, endValue)
    }

    fun draw(canvas: Canvas, uptime: Long, divWidth: Int, divHeight: Int) {
        // 如果时长为零，标记为结束
        if (mDuration == 0L) {
            // Marking a zero duration finished makes draw return before progress would divide by
            // zero.
            isFinished = true
        }

        // 如果没初始化，初始化
        if (!initialized) {
            initialized = true
            canvasWidth = canvas.width
            canvasHeight = canvas.height
            clipBottom = canvas.clipBounds.bottom
            startTime = uptime
            lastTime = uptime
            endTime = mDuration + uptime
            lastWidth = divWidth
            lastHeight = divHeight
            // Start must be created before the top point, which copies startPosition.x.
            startPosition = createBottomPoint()
            endPosition = createTopPoint()
            currentPosition = Point(startPosition.x, startPosition.y)
        }

        // 如果当前时间比刚开始还要早，直接退出
        if (uptime < startTime) return

        // 如果超出了终点，则要移除
        if (uptime >= endTime) {
            isFinished = true
        }

        if (isFinished || !initialized) return

        // 如果div大小发生变化了，更新一下点的坐标
        if (lastWidth != divWidth || lastHeight != divHeight) {
            rescale(divWidth, divHeight)
        }

        // 计算当前进度
        val progress = (uptime - startTime).toFloat() / mDuration

        updatePosition(progress)
        drawFrame(progress, canvas)
    }

    companion object {
        private val TAG = ReactionAnimation::class.java.simpleName

        private val EASE_IN = CubicBezierInterpolator(0.42, 0.0, 1.0, 1.0)
        private val EASE_OUT = CubicBezierInterpolator(0.0, 0.0, 0.58, 1.0)
        private val LINEAR_INTERPOLATOR = LinearInterpolator()

        // X的最小偏移、X的随机范围、Y方向的噪声尺度
        private val MIN_X = VcCommonUtils.dpToPxInt(18)
        private val X_RANGE = VcCommonUtils.dpToPxInt(24)
        /**
         * Y_RANGE scales y into noise space; END_Y is the starting y near the bottom.
         */
        private val Y_RANGE = VcCommonUtils.dpToPxInt(200)

        // 表情基准缩放尺寸
        private val BASE_SIZE = VcCommonUtils.dpToPxInt(30)

        // 底部起点的Y
        private val END_Y = VcCommonUtils.dpToPxInt(170)
    }
}
