package drawable.builders

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.norriren.framework.utils.UIUtils

/**
 * Builds a [GradientDrawable] step by step: shape, fill colour or gradient colours, corner radius
 * and size (pixels). [FACTORY] makes the usual filled and rounded shapes from a colour resource,
 * with radii in dp.
 */
class GradientDrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var color: Int? = null
    private var colors: IntArray? = null
    private var orientation = GradientDrawable.Orientation.LEFT_RIGHT
    private var cornerRadius: Float? = null
    private var cornerRadii: FloatArray? = null
    private var width: Int? = null
    private var height: Int? = null
    private var strokeWidth = 0
    private var strokeColor: Int? = null

    fun shape(shape: Int) = apply { this.shape = shape }

    fun color(context: Context, colorId: Int) = apply { color = ContextCompat.getColor(context, colorId) }

    fun solidColor(color: Int) = apply { this.color = color }

    fun colors(colors: IntArray) = apply { this.colors = colors }

    fun orientation(orientation: GradientDrawable.Orientation) = apply { this.orientation = orientation }

    fun cornerRadius(radiusPx: Int) = apply { cornerRadius = radiusPx.toFloat() }

    /** Corner radii in pixels, top left, top right, bottom right, bottom left. */
    fun cornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) = apply {
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    /** A null width or height leaves that side to the view. */
    fun size(width: Int?, height: Int?) = apply {
        this.width = width
        this.height = height
    }

    fun stroke(widthPx: Int, color: Int) = apply {
        strokeWidth = widthPx
        strokeColor = color
    }

    fun build(): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = shape
        colors?.let {
            drawable.orientation = orientation
            drawable.colors = it
        } ?: color?.let { drawable.setColor(it) }
        cornerRadii?.let { drawable.cornerRadii = it } ?: cornerRadius?.let { drawable.cornerRadius = it }
        if (width != null || height != null) {
            drawable.setSize(width ?: -1, height ?: -1)
        }
        strokeColor?.let { drawable.setStroke(strokeWidth, it) }
        return drawable
    }

    object FACTORY {
        private fun px(context: Context, dp: Int?): Float = if (dp == null) 0f else UIUtils.dp2px(context, dp.toFloat()).toFloat()

        /** A rectangle filled with [colorId], all corners [radius] dp, with an optional stroke. */
        fun filled(
            context: Context,
            colorId: Int,
            radius: Int = 0,
            strokeColorId: Int? = null,
            strokeWidth: Int = 0
        ): Drawable {
            val builder = GradientDrawableBuilder().color(context, colorId).cornerRadius(px(context, radius).toInt())
            if (strokeColorId != null) {
                builder.stroke(UIUtils.dp2px(context, strokeWidth.toFloat()), ContextCompat.getColor(context, strokeColorId))
            }
            return builder.build()
        }

        /** [filled] with the fill drawn at [alpha] (0 to 1). */
        fun simple(
            context: Context,
            colorId: Int,
            alpha: Float = 1f,
            radius: Int = 0,
            strokeColorId: Int? = null,
            strokeWidth: Int = 0
        ): Drawable = filled(context, colorId, radius, strokeColorId, strokeWidth).also {
            it.alpha = (alpha * 255).toInt().coerceIn(0, 255)
        }

        /** A rectangle with an optional stroke colour (1dp) and all corners [radius] dp. */
        fun rectangle(context: Context, colorId: Int, strokeColorId: Int? = null, radius: Int = 0): Drawable =
            filled(context, colorId, radius, strokeColorId, if (strokeColorId != null) 1 else 0)

        /** Each corner its own radius in dp; a null corner is square. */
        fun cornered(
            context: Context,
            colorId: Int,
            topLeft: Int?,
            topRight: Int?,
            bottomLeft: Int? = null,
            bottomRight: Int? = null
        ): Drawable = GradientDrawableBuilder().color(context, colorId)
            .cornerRadii(px(context, topLeft), px(context, topRight), px(context, bottomRight), px(context, bottomLeft))
            .build()

        /** [cornered] with the named corners only (the others square). */
        fun rounded(
            context: Context,
            colorId: Int,
            topLeft: Int? = null,
            topRight: Int? = null,
            bottomLeft: Int? = null,
            bottomRight: Int? = null
        ): Drawable = cornered(context, colorId, topLeft, topRight, bottomLeft, bottomRight)
    }
}
