/*
 * Tiles a multi-line text watermark across a view rectangle at a tilt. The outer painter only
 * forwards draw calls to a private MyWatermarkPainter. At construction that painter builds its
 * paint, wraps the text to 240dp lines, clamps the angle, and derives column and row steps from
 * the gaps plus the rotated block's extent. On each draw it rebuilds the block positions only when
 * the rectangle's size changes, then rotates the canvas once and hands every position to
 * WatermarkPaintUtils.
 */
package watermark2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Paint
import android.graphics.Rect
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.watermark.dto.WatermarkDensity
import geometry.Segment2
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import app.report7.ModuleLogger

class CustomizableWatermarkPainter(
    context: Context,
    text: String,
    textSize: Int,
    lineSpacing: Int,
    alpha: Float,
    horizontalGap: Float,
    verticalGap: Float,
    angle: Int,
) {

    /**
     * Keeps the values only as private properties; the subclass initializers read their own
     * constructor parameters, not these.
     */
    sealed class PainterConfig(
        private val context: Context,
        private val text: String,
        private val textSize: Int,
        private val lineSpacing: Int,
        private val alpha: Float,
        private val horizontalGap: Float,
        private val verticalGap: Float,
        private val angle: Int,
    )

    /**
     * 按指定角度旋转多行水印文本，并以棋盘式交错的方式平铺到整个绘制区域。
     */
    private class MyWatermarkPainter(
        context: Context,
        text: String,
        textSize: Int,
        lineSpacing: Int,
        alpha: Float,
        horizontalGap: Float,
        verticalGap: Float,
        angle: Int,
    ) : PainterConfig(
        context,
        text,
        textSize,
        lineSpacing,
        alpha,
        horizontalGap,
        verticalGap,
        angle
    ) {
        /**
         * Must be initialized before maxTextWidth and textHeight, because the measuring methods
         * read this paint during construction.
         */
        private val paint: Paint =
            WatermarkPaintUtils.createPaint(
                context, textSize, alpha
            )
        /**
         * Width of the whole unwrapped text, capped at the same 240dp that TextWrapper wraps to;
         * it is the path length of every line.
         */
        private val maxTextWidth = minOf( this.measureTextWidth(text), UIUtils.dp2px(context, 240f).toFloat())
        /**
         * For example 30 stays 30, while 90 or -80 become -15.
         */
        private val realAngle: Int = when (angle) {
            in -75 ..75 -> angle
            else -> -15 // 超出 ±75 度范围时使用 -15 度
        }
        private val sinA = sin(Math.toRadians(realAngle.toDouble()))
        private val cosA = cos(Math.toRadians(realAngle.toDouble()))
        private val positions: MutableList<Segment2> = mutableListOf()
        private val ras197: MutableList<Segment2> = mutableListOf()

        private val textHeight: Int = measureTextHeight(text) // 文本高度
        private val mLines: MutableList<String> =
            TextWrapper.wrapText(
                text,
                UIUtils.dp2px(context, 240f).toFloat(),
                paint
            )
        // 文本块旋转后在垂直方向上的跨度
        private val txBlockWidth: Double =
            maxTextWidth * abs(sinA) + (mLines.size - 1) *
                    textHeight * abs(cosA)

        // 文本块旋转后在水平方向上的跨度
        private val txBlockHeight: Double =
            maxTextWidth * abs(cosA) + (mLines.size - 1) *
                    textHeight * abs(sinA)

        /**
         * True for negative angles, since sinA is then negative; it selects which offsets are used
         * for the first block.
         */
        private val isReverseRas = maxTextWidth * sinA < 0

        /**
         * Column spacing is the gap converted from dp, or the mid-density default when the gap is
         * zero or negative, plus txBlockHeight; a 300px gap and a 150px block give a 450px step.
         */
        private val horizontalStep: Float =
            if (horizontalGap <= 0) UIUtils.dp2px(context, WatermarkDensity.MID_DENSITY.horizontalInterval).toFloat() + txBlockHeight.toFloat() else UIUtils.dp2px(
                context,
                horizontalGap
            ).toFloat() + txBlockHeight.toFloat() // 水平偏移距离

        private val verticalStep: Float =
            if (verticalGap <= 0) UIUtils.dp2px(context, WatermarkDensity.MID_DENSITY.verticalInterval).toFloat() + txBlockWidth.toFloat() else UIUtils.dp2px(
                context,
                verticalGap
            ).toFloat() + txBlockWidth.toFloat() // 垂直偏移距离

        /**
         * Baseline of the first block is one text height down. For negative angles it also adds
         * maxTextWidth·|sinA|, which is how far a line of that width climbs when the canvas turns
         * counterclockwise about its start.
         */
        private val offsetY1 = textHeight +
                if (isReverseRas) maxTextWidth * abs(sinA)

                else 0.0

        /**
         * For positive angles the canvas turns clockwise, so each lower line's start moves left by
         * about textHeight·|sinA|; the inset therefore grows with the line count.
         */
        private val offsetX1: Double = (
                abs(sinA) * if (isReverseRas) textHeight
                else textHeight * (mLines.size - 1)
                )

        /**
         * Unrotated baseline of the first block; every position is this segment translated.
         */
        private val basicPos = Segment2(offsetX1, offsetY1, offsetX1 + maxTextWidth, offsetY1)
        private val mPath = Path()
        /**
         * Starts at 0x0, so a first call with an empty rectangle returns early and leaves
         * positions empty.
         */
        private var mLastDrawWidth = 0
        private var mLastDrawHeight = 0
        private var rowCount = 0
        private var columnCount = 0

        fun draw(canvas: Canvas, vpRect: Rect) {
            makeCoordinateAccordingToRAS197(vpRect)
            if (positions.isEmpty()) {
                ModuleLogger.d(
                    "modules/platform-feature/watermark/",
                    "CustomizableWatermarkPainter\$MyWatermarkPainter",
                    "189"
                )
                Log.i(
                    "CustomizedWatermark",
                    "Coordinate is null, draw watermark cancel"
                )
                return
            }
            drawTextOnPath(canvas)
        }

        private fun drawTextOnPath(canvas: Canvas) {
            canvas.save()
            // One rotation by realAngle about the first block's start applies to every block drawn
            // before restore.
            canvas.rotate(realAngle.toFloat(), positions[0].x1().toFloat(), positions[0].y1().toFloat())
            if (positions.isEmpty()) {
                return
            }
            for (i in positions.indices) {
                WatermarkPaintUtils.drawTextLines(
                    mPath, canvas, mLines, positions[i], paint, textHeight
                )
            }
            canvas.restore()
        }

        private fun measureTextWidth(text: String): Float {
            return paint.measureText(text)
        }

        private fun measureTextHeight(text: String): Int {
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.height()
        }

        private fun makeCoordinateAccordingToRAS197(vpRect: Rect) {
            // Only the size is compared, so a moved rectangle of the same size reuses the old
            // positions.
            if (vpRect.width() == mLastDrawWidth && vpRect.height() == mLastDrawHeight) {
                return
            }
            mLastDrawWidth = vpRect.width()
            mLastDrawHeight = vpRect.height()
            ras197.clear()
            positions.clear()
            // The step is truncated to an int first; width 1080 and a 300px step give 1080 / 300 +
            // 1 = 4 columns.
            columnCount = vpRect.width() / horizontalStep.toInt() + 1
            rowCount = vpRect.height() / verticalStep.toInt() + 1
            // Column x moves along (cosA, −sinA); at -15° with a 300px step, column 1 shifts by
            // about (290, 78).
            for (x in 0 until columnCount) {
                ras197.add(
                    Segment2(
                        basicPos.x1() + horizontalStep * x * cosA,  // 第一步：开始坐标x的旋转
                        basicPos.y1() + -1 * horizontalStep * x * sinA, // 第一步：开始坐标y的旋转
                        basicPos.x2() + horizontalStep * x * cosA, // 第一步：结束坐标x的旋转
                        basicPos.y2() + -1 * horizontalStep * x * sinA // 第一步：结束坐标y的旋转
                    )
                )
            }
            // Row y moves each column start along (sinA, cosA), which is perpendicular to the
            // column direction.
            for (y in 0 until rowCount) {
                for (x in 0 until columnCount) { // 第二步：沿旋转后的垂直方向平移每一列的坐标
                    // For example (row 0, col 0) and (row 1, col 1) are kept and (row 0, col 1) is
                    // skipped, so about half of the grid cells get a block.
                    if ((y % 2 + x % 2) % 2 == 0) { // 棋盘式交错：行列奇偶相同时才放置水印
                        positions.add(
                            Segment2(
                                ras197[x].x1() + verticalStep * y * sinA,
                                ras197[x].y1() + verticalStep * y * cosA,
                                ras197[x].x2() +  verticalStep * y * sinA,
                                ras197[x].y2() + verticalStep * y * cosA
                            )
                        )
                    }
                }
            }
        }
    }

    private val painter = MyWatermarkPainter(
        context, text, textSize, lineSpacing, alpha, horizontalGap, verticalGap, angle
    )

    fun draw(canvas: Canvas, vpRect: Rect) {
        painter.draw(canvas, vpRect)
    }

    companion object {}
}
