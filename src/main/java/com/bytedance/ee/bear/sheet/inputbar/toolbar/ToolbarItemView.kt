/*
 * Builds its children in code. An icon and a label sit in the centre with only one shown at a
 * time, a thin divider sits at the start, and a small round badge sits at the top end. The divider
 * and badge stay hidden until asked for. setText and setIconDrawable switch between icon and
 * label, and selection repaints the whole background.
 */
package com.bytedance.ee.bear.sheet.inputbar.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * One item of the sheet input bar's toolbar: an icon or a text (a key of the symbol keyboard), a
 * divider at its start, a badge dot, and a tinted background while selected.
 */
class ToolbarItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val icon = ImageView(context)
    private val label = TextView(context)
    private val divider = View(context)
    private val badge = View(context)

    init {
        minimumHeight = dp(44)
        addView(icon, LayoutParams(dp(20), dp(20), Gravity.CENTER))
        label.gravity = Gravity.CENTER
        label.setTextColor(Color.parseColor("#1F2329"))
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        divider.setBackgroundColor(Color.parseColor("#DEE0E3"))
        addView(divider, LayoutParams(dp(1), dp(20), Gravity.START or Gravity.CENTER_VERTICAL))
        badge.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.parseColor("#F54A45")) }
        addView(badge, LayoutParams(dp(6), dp(6), Gravity.END or Gravity.TOP).apply { setMargins(0, dp(8), dp(8), 0) })
        badge.visibility = GONE
        divider.visibility = GONE
    }

    /**
     * Converts dp to whole pixels by truncation; at density 2.75, 6 dp is 16.5 and becomes 16 px.
     */
    private fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    fun setText(text: String?) {
        label.text = text
        label.visibility = VISIBLE
        icon.visibility = GONE
    }

    /**
     * Returns the label's text even while the icon shows, so after setIconDrawable it still holds
     * the last text set.
     */
    fun getText(): CharSequence = label.text

    fun setIconDrawable(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
        icon.visibility = VISIBLE
        label.visibility = GONE
    }

    fun setLeadingDividerVisible(visible: Boolean) {
        divider.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) as it is.
     */
    fun setBadgeVisibility(visibility: Int) {
        badge.visibility = visibility
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Replaces whatever background the view had with a flat colour, so a background set from
        // outside is lost on the next change of selection.
        setBackgroundColor(if (selected) Color.parseColor("#E1EAFF") else Color.TRANSPARENT)
    }
}
