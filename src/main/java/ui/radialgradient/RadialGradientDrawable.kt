/*
 * Paints a solid fill color and, on Android O and above, three soft radial-gradient ovals over it.
 * draw builds RadialGradient shaders from gradientColor when one is missing and caches them. It
 * then scales the canvas by scale, shifts it by (300,70), and draws the left, right and bottom
 * ovals through drawCircle. drawCircle sets the shared paint's shader and applies translate, scale
 * and rotate before drawing. A new scale takes effect on the next draw.
 */
package ui.radialgradient

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.core.graphics.withRotation
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation

class RadialGradientDrawable : ColorDrawable() {
    /**
     * Radius-240 gradient shared by the left and bottom ovals.
     */
    private var leftShader: Shader? = null
    /**
     * Radius-210 gradient used only by the right oval.
     */
    private var rightShader: Shader? = null
    private val paint: Paint
    private var fillColor: Int = 0
    private var gradientColor: Int = 0
    /**
     * Uniform factor applied before the fixed offset, so every hard-coded coordinate is in
     * unscaled units.
     */
    private var scale = 2.25f

    init {
        paint = Paint()
    }

    private fun drawLeftCircle(canvas: Canvas) {
        val shader = checkNotNull(leftShader)
        // Center is (-20,80) after the (300,70) offset, which becomes (-45,180) at scale 2.25; the
        // height shrinks to a third, about 79 units.
        drawCircle(canvas, shader, -320f, 10f, 1f, 0.33f, 0f, 240f)
    }

    private fun drawRightCircle(canvas: Canvas) {
        val shader = checkNotNull(rightShader)
        // Center is (310,-10) after the offset; the height is squashed to 0.875, then the oval is
        // rotated -45 degrees.
        drawCircle(canvas, shader, 10f, -80f, 1f, 0.875f, -45f, 210f)
    }

    private fun drawBottomCircle(canvas: Canvas) {
        val shader = checkNotNull(leftShader)
        // Center is (596,100) after the offset, which is (1341,225) at scale 2.25.
        drawCircle(canvas, shader, 296f, 30f, 1f, 0.33f, 0f, 240f)
    }

    private fun drawCircle(canvas: Canvas, shader: Shader,
                           dx: Float, dy: Float, scaleX: Float, scaleY: Float, degrees: Float, radius: Float) {
        paint.shader = shader
        canvas.withTranslation(dx, dy) {
            withScale(scaleX, scaleY) {
                withRotation(degrees) {
                    drawOval(-radius, -radius, radius, radius, paint)
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(fillColor)
        // Below O only the flat fill is drawn.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        if (leftShader == null || rightShader == null || leftShader == null) {
            val g = gradientColor
            // Solid gradientColor out to 33% of the radius, then a fade to transparent at the
            // edge; the gradient is centered at the origin because drawCircle moves the canvas.
            val colors = intArrayOf(g, g, Color.TRANSPARENT)
            val positions = floatArrayOf(0f, 0.33f, 1f)
            leftShader =
                RadialGradient(0f, 0f, 240f, colors, positions, Shader.TileMode.CLAMP)
            rightShader =
                RadialGradient(0f, 0f, 210f, colors, positions, Shader.TileMode.CLAMP)
        }
        val scale = this@RadialGradientDrawable.scale
        canvas.withScale(scale, scale) {
            withTranslation(300f, 70f) {
                drawLeftCircle(canvas)
                drawRightCircle(canvas)
                drawBottomCircle(canvas)
            }
        }
    }

    /**
     * Alpha and color-filter requests have no effect on drawing.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    /**
     * Stored for draw as well as forwarded to ColorDrawable.
     */
    override fun setColor(color: Int) {
        super.setColor(color)
        fillColor = color
        invalidateSelf()
    }

    fun setGradientColor(color: Int) {
        // An unchanged color is a no-op, so repeated calls cause no redraw.
        if (gradientColor != color) {
            gradientColor = color
            leftShader = null
            leftShader = null
            paint.shader = null
            invalidateSelf()
        }
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object
}
