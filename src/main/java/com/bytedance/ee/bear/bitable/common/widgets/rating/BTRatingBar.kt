/*
 * Draws a horizontal rating bar from a RatingBarInfo. setRatingBarInfo resets the rating to the
 * info's initial rating and rebuilds one child per value, while setRating and taps only repaint
 * the existing children. The children are TextViews on the number scale (styleLookup) and
 * ImageViews otherwise, and refresh tells them apart by type. With resize on, onSizeChanged
 * shrinks the info's size settings to fit the width, tells the size listener and posts a rebuild.
 * Nothing is drawn before the first setRatingBarInfo call, because init builds no children.
 */
package com.bytedance.ee.bear.bitable.common.widgets.rating

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A row of rating icons, one per value from the bar's minimum to its maximum. With icons, every
 * value up to the rating shows picked; on the number scale only the rating's box does. While
 * enabled, tapping a value picks it, and tapping the picked value clears the rating.
 */
class BTRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told when the bar shrank its icons to fit its width (sizes in dp). */
    interface RatingStarSizeUpdateListener {
        fun updateStarSize(iconSize: Int, starPadding: Int)
    }

    /** What a bar shows and how it answers taps. */
    class RatingBarInfo {
        var initialRating: Int? = null
        var minValue: Int? = null
        var maxValue: Int? = null
        var sizeInfo: RatingStarSizeInfo? = null
        var barClickable: Boolean = true
        var barEnabled: Boolean = true
        var resize: Boolean = false
        var styleLookup: Boolean = false
        var styles: List<RatingIconConfig.NpsIconResInfo> = emptyList()

        /** The icon a picked value shows (set through [setIconWidth]). */
        var selectedIconRes: Int? = null

        /** The tint of a value not picked (set through [setIconHeight]). */
        var unSelectedColorRes: Int? = null

        /**
         * Each setter returns the same info, so calls chain.
         */
        fun setInitRating(rating: Int?) = apply { initialRating = rating }
        fun setMinRating(min: Int?) = apply { minValue = min }
        fun setMaxRating(max: Int?) = apply { maxValue = max }
        fun setStarConfig(config: RatingStarSizeInfo?) = apply { sizeInfo = config }
        fun setClickable(clickable: Boolean) = apply { barClickable = clickable }
        fun setEnabled(enabled: Boolean) = apply { barEnabled = enabled }
        fun setResizeOnLayout(resize: Boolean) = apply { this.resize = resize }
        fun setUseStyleLookup(use: Boolean) = apply { styleLookup = use }
        fun setRatingStyles(styles: List<RatingIconConfig.NpsIconResInfo>) = apply { this.styles = styles }

        /** The icon of a picked value (a drawable resource). */
        fun setIconWidth(selectedResId: Int?) = apply { selectedIconRes = selectedResId }

        /** The tint of a value not picked (a colour resource). */
        fun setIconHeight(unSelectedColorResId: Int?) = apply { unSelectedColorRes = unSelectedColorResId }
    }

    /**
     * The defaults give values 1 to 5, but no children exist until setRatingBarInfo runs.
     */
    private var info = RatingBarInfo()
    private var rating: Int? = null
    private var selectListener: RatingSelectListener? = null
    private var sizeListener: RatingStarSizeUpdateListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * With no bounds set, the bar spans 1 to 5, which is five values.
     */
    private val min get() = info.minValue ?: 1
    private val max get() = info.maxValue ?: 5

    fun setRatingBarInfo(info: RatingBarInfo) {
        this.info = info
        rating = info.initialRating
        rebuild()
    }

    fun getRating(): Int? = rating

    fun setRating(rating: Int?) {
        // Repaints without calling the select listener, unlike a tap.
        this.rating = rating
        refresh()
    }

    fun setRatingChangeListener(listener: RatingSelectListener?) {
        selectListener = listener
    }

    fun setRatingStarSizeUpdateListener(listener: RatingStarSizeUpdateListener?) {
        sizeListener = listener
    }

    /**
     * Converts dp to pixels using the display density, truncating any fraction.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun rebuild() {
        removeAllViews()
        val size = info.sizeInfo
        val margin = dp(size?.horizontalMargin ?: 0)
        setPadding(margin, 0, margin, 0)
        // Children are added in value order, so child index i stands for value min + i, and
        // refresh relies on that.
        for (value in min..max) {
            val item: View = if (info.styleLookup) {
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    // Styles are indexed from 0 at min; a value with no style shows the number
                    // itself.
                    text = info.styles.getOrNull(value - min)?.text ?: value.toString()
                }
            } else {
                // Every icon gets the picked image, and refresh marks the unpicked ones with a
                // tint.
                ImageView(context).apply { info.selectedIconRes?.let { setImageResource(it) } }
            }
            val iconSize = size?.iconSize?.let { dp(it) } ?: LayoutParams.WRAP_CONTENT
            addView(item, LayoutParams(iconSize, iconSize).apply {
                // Only the gaps between icons get the padding; there is none before the first
                // icon.
                if (value > min) leftMargin = dp(size?.starPadding ?: 0)
            })
            if (info.barEnabled) {
                // Each listener captures its own value, because the loop variable is a fresh val
                // on every pass.
                item.setOnClickListener { pick(value) }
            } else {
                item.isClickable = false
            }
        }
        // A bar that is not enabled but clickable hands its taps on to the row it sits in.
        if (info.barClickable && !info.barEnabled) {
            setOnClickListener { (parent as? View)?.performClick() }
        } else {
            // setOnClickListener makes a view clickable even with a null listener, so clickable is
            // turned off again afterwards; otherwise the bar would consume taps meant for its
            // parent.
            setOnClickListener(null)
            isClickable = false
        }
        refresh()
    }

    private fun pick(value: Int) {
        // Tapping the picked value clears it: with rating 3, tapping 3 gives null and tapping 4
        // gives 4. The listener then gets the new rating, including null.
        rating = if (rating == value) null else value
        refresh()
        selectListener?.onRatingSelected(rating)
    }

    private fun refresh() {
        val current = rating
        for (index in 0 until childCount) {
            val value = min + index
            val child = getChildAt(index)
            if (child is TextView) {
                val style = info.styles.getOrNull(index)
                // The number scale marks only the chosen box, so rating 3 lights box 3 alone.
                val picked = current == value
                val colorRes = if (picked) style?.selectedColorResId else style?.unSelectedColorResId
                // A style without a colour, or a missing style, falls back to light grey.
                child.setBackgroundColor(colorRes?.let { ContextCompat.getColor(context, it) } ?: Color.LTGRAY)
                child.setTextColor(if (picked) Color.WHITE else Color.DKGRAY)
                child.isSelected = picked
            } else if (child is ImageView) {
                // Icons fill up to the rating: with values 1 to 5 and rating 3, icons 1 to 3 are
                // picked and icons 4 and 5 get the unpicked tint. A null rating picks none.
                val picked = current != null && value <= current
                child.isSelected = picked
                // A picked icon drops the tint and shows the image as it is; with no unpicked
                // colour set, unpicked icons are untinted too.
                child.imageTintList = if (picked) null else info.unSelectedColorRes?.let {
                    ColorStateList.valueOf(ContextCompat.getColor(context, it))
                }
            }
        }
    }

    /** With resize on layout, icons that don't fit the width shrink to fit it, and the listener is told. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val size = info.sizeInfo ?: return
        // A zero width gives no room to fit against, so it is skipped.
        if (!info.resize || w <= 0) return
        val count = max - min + 1
        // The dp sizes are turned into pixels to compare with the width, side paddings included.
        val needed = dp(size.iconSize) * count + dp(size.starPadding) * (count - 1) + paddingLeft + paddingRight
        // Icons that already fit are left as they are; this method only ever shrinks them.
        if (count <= 0 || needed <= w) return
        // The scale covers the icons and gaps only, not the side paddings. For example, at density
        // 1 with no padding, five 40 dp icons and four 10 dp gaps need 240 px; in 120 px the scale
        // is 0.5, giving 20 dp icons and 5 dp gaps.
        val scale = (w - paddingLeft - paddingRight).toFloat() / (needed - paddingLeft - paddingRight)
        // Writes back into the info's size object, so the caller's object sees the new sizes and
        // the next rebuild uses them; the values truncate toward zero.
        size.setIconSize((size.iconSize * scale).toInt())
        size.setStarPadding((size.starPadding * scale).toInt())
        sizeListener?.updateStarSize(size.iconSize, size.starPadding)
        // Posted so the children are rebuilt after the current layout pass rather than during it.
        // After the rebuild the icons fit, so a later call at the same width returns before
        // scaling again.
        post { rebuild() }
    }
}
