package com.norriren.component.universe_design.tag

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ss.android.lark.R

/**
 * One or more small rounded tags (text on a tinted background) drawn side by side, as after a
 * name. Built with [Builder] (or its short-named twin [a_2]) from tags made by [Tag.Builder]
 * (also [TagItem.Builder] and [d_2.a_2]).
 */
class UDTagsDrawable private constructor(context: Context, private val tags: List<Tag>) : Drawable() {
    private val density = context.resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12f * density }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val padding = 4f * density
    private val gap = 4f * density
    private val radius = 4f * density
    private val rect = RectF()

    private fun tagWidth(tag: Tag): Float = textPaint.measureText(tag.text) + 2 * padding

    override fun getIntrinsicWidth(): Int =
        if (tags.isEmpty()) 0 else (tags.sumOf { tagWidth(it).toDouble() } + gap * (tags.size - 1)).toInt()

    override fun getIntrinsicHeight(): Int =
        if (tags.isEmpty()) 0 else (textPaint.fontSpacing + padding).toInt()

    override fun draw(canvas: Canvas) {
        var left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val height = intrinsicHeight.toFloat()
        for (tag in tags) {
            val width = tagWidth(tag)
            rect.set(left, top, left + width, top + height)
            bgPaint.color = tag.backgroundColor
            canvas.drawRoundRect(rect, radius, radius, bgPaint)
            textPaint.color = tag.textColor
            val baseline = top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(tag.text, left + padding, baseline, textPaint)
            left += width + gap
        }
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        bgPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        bgPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /** Shows these tags after the text of [textView]. */
    fun g(textView: TextView) {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        textView.setCompoundDrawables(null, null, this, null)
        textView.compoundDrawablePadding = gap.toInt()
    }

    /** The colour pairs a tag may take (text, background). */
    enum class TagColorSet(val textColorRes: Int, val backgroundColorRes: Int) {
        BLUE(R.color.ud_tag_blue_text, R.color.ud_tag_blue_bg),
        GRAY(R.color.ud_tag_gray_text, R.color.ud_tag_gray_bg),
    }

    /** One tag: its text and colours. */
    open class Tag(val text: String, val textColor: Int, val backgroundColor: Int) {
        open class Builder(private val context: Context) {
            private var text: String = ""
            private var textColor: Int = ContextCompat.getColor(context, TagColorSet.BLUE.textColorRes)
            private var backgroundColor: Int = ContextCompat.getColor(context, TagColorSet.BLUE.backgroundColorRes)

            fun text(text: CharSequence?) = apply { this.text = text?.toString() ?: "" }

            fun textColor(color: Int) = apply { textColor = color }

            fun backgroundColor(color: Int) = apply { backgroundColor = color }

            fun colorSet(colorSet: TagColorSet) = apply {
                textColor = ContextCompat.getColor(context, colorSet.textColorRes)
                backgroundColor = ContextCompat.getColor(context, colorSet.backgroundColorRes)
            }

            fun build(): Tag = Tag(text, textColor, backgroundColor)

            /** [text] under its short name. */
            fun p(text: CharSequence?) = text(text)

            /** [colorSet] under its short name. */
            fun d(colorSet: TagColorSet) = colorSet(colorSet)

            /** [build] under its short name. */
            fun c(): Tag = build()
        }
    }

    /** The tag type under the name the vote list uses. */
    class TagItem {
        class Builder(context: Context) : Tag.Builder(context)
    }

    /** The tag type under its short name; [a_2] is its builder. */
    class d_2 {
        class a_2(context: Context) : Tag.Builder(context)
    }

    open class Builder(private val context: Context) {
        private val tags = ArrayList<Tag>()

        fun addTag(tag: Tag) = apply { tags.add(tag) }

        fun build(): UDTagsDrawable? = if (tags.isEmpty()) null else UDTagsDrawable(context, tags.toList())

        /** [addTag] under its short name. */
        fun a(tag: Tag) = addTag(tag)

        /** [build] under its short name. */
        fun b(): UDTagsDrawable? = build()

        /** The context the tags are built in. */
        fun d(): Context = context
    }

    /** [Builder] under its short name. */
    class a_2(context: Context) : Builder(context)
}
