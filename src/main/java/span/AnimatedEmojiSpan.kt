/*
 * Replaces a text range with a square drawable or a fallback string. The Builder resolves the icon
 * once at build time, and getSize and draw both branch on whether it exists.
 */
package span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat

/**
 * An inline icon in a text (a document's kind before its name): the icon at the given size on the
 * text's baseline; without an icon it shows its text.
 */
class AnimatedEmojiSpan private constructor(
    private val icon: Drawable?,
    private val text: String,
    private val size: Int
) : ReplacementSpan() {

    /** What the span stands for: an emoji's or an icon's key. */
    class IconSource(val key: String)

    class Builder(private val context: Context, private val source: IconSource) {
        private var text: String = source.key
        private var size: Int = 0
        /**
         * 0 means no icon, so the span falls back to its text.
         */
        private var iconResId: Int = 0

        fun setText(text: String): Builder = apply { this.text = text }

        fun setSize(size: Int): Builder = apply { this.size = size }

        fun setIcon(iconResId: Int): Builder = apply { this.iconResId = iconResId }

        fun build(): AnimatedEmojiSpan {
            // getDrawable can also return null, which likewise gives the text form.
            val icon = if (iconResId != 0) ContextCompat.getDrawable(context, iconResId) else null
            return AnimatedEmojiSpan(icon, text, size)
        }
    }

    /**
     * The width is the icon size, or the text width truncated to an int; fm is left unchanged.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        if (icon != null) size else paint.measureText(this.text).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (icon == null) {
            canvas.drawText(this.text, x, y.toFloat(), paint)
            return
        }
        // The bounds start at the origin, and the translate below places the icon.
        icon.setBounds(0, 0, size, size)
        canvas.save()
        // The top is y - size + descent, so the bottom lands at y + descent: size 40, baseline 100
        // and descent 8 draw from 68 to 108.
        canvas.translate(x, (y - size + paint.fontMetricsInt.descent).toFloat())
        icon.draw(canvas)
        canvas.restore()
    }
}
