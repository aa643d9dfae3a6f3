/*
 * Draws a loading shimmer: a three-stop horizontal gradient band that a repeating one-second
 * ValueAnimator sweeps across the bounds, with a flat translucent fill on the side the band has
 * left. start builds the gradient if needed, restarts the animator and creates the fill paint.
 * Each animation frame stores progress and invalidates, so draw places the band again. stop drops
 * the gradient and paint and cancels the animator, so draw paints nothing until start runs again.
 */
package ui.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import color.ColorUtils2
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.sticker.core.R

class ShimmerDrawable(private val context: Context) : Drawable(), Animatable {

    private var image: Drawable? = null
    // 占位图
    private var paint: Paint? = null
    private var progress = 0f
    private var animator: ValueAnimator? = null


    override fun isRunning(): Boolean {
        // This is false before start and after stop.
        return animator?.isRunning ?: false
    }

    override fun start() {
        createGradient()
        startAnimator()
        createPaint()
    }

    override fun stop() {
        image = null
        paint = null
        animator?.cancel()
        animator = null
    }

    private fun startAnimator() {
        // Cancelling the previous animator keeps two animators from both writing progress when
        // start is called twice.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            // -1 is ValueAnimator.INFINITE, so the sweep repeats until stop cancels it.
            repeatCount = -1
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidateSelf()
            }
            start()
        }
    }

    private fun createGradient() {
        // If the gradient already exists, it is reused; stop sets it to null, so the next start
        // builds a new one.
        image?.run { return }
        image = GradientDrawable().apply {
            // 设置渐变颜色
            val color = UIUtils.getColor(context, R.color.line_border_card)
            colors = intArrayOf(
                ColorUtils2.withAlpha(color, 0.3f),
                ColorUtils2.withAlpha(color, 0.6f),
                ColorUtils2.withAlpha(color, 0.3f)
            )

            // 设置渐变方向（这里是从左到右）
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }

        invalidateSelf()
    }

    private fun createPaint() {
        paint = Paint().apply {
            // The same color resource with alpha 0.3 matches the faint ends of the gradient.
            val color = ColorUtils2.getColorWithAlpha(context, R.color.line_border_card, 0.3f)
            this.color = color
        }
    }

    override fun draw(canvas: Canvas) {
        // The gradient band is twice as wide as the bounds and slides from -2 * width to +width;
        // the uncovered part is filled with the paint
        val sum = bounds.width()
        // With width 100, progress 0 gives l=-200 and r=0, 0.5 gives l=-50 and r=150, and 1 gives
        // l=100 and r=300.
        val l = sum * 3 * progress - sum * 2
        val r = l + sum * 2

        image?.apply {
            setBounds(l.toInt(), this@ShimmerDrawable.bounds.top, r.toInt(), this@ShimmerDrawable.bounds.bottom)
        }

        image?.draw(canvas)


        // With width 100, progress 0.8 gives l=40, so 0..40 is filled. Progress 0.2 gives r=60, so
        // 60..right is filled. At 0.5 the band covers everything and neither branch runs.
        if (l > 0) {
            paint?.apply {
                canvas.drawRect(0f, 0f, l, bounds.bottom.toFloat(), this)
            }
        } else if (r < sum) {
            paint?.apply {
                canvas.drawRect(r, 0f, bounds.right.toFloat(), bounds.bottom.toFloat(), this)
            }
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
