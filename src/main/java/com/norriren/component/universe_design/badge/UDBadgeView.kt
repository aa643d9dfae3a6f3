/*
 * A centred white 10sp text view on a rounded, filled background, shown only while its count is
 * positive.
 */
package com.norriren.component.universe_design.badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The design system's badge: a small red pill (a dot when it has no text) over an item's icon or name. */
class UDBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF54A45"))
            // A radius of 100 dp is far more than half the badge's height, so the ends are fully
            // round. At density 3 the radius is 300 px.
            cornerRadius = 100f * resources.displayMetrics.density
        }
    }

    /** Shows [count]; a count of 0 or less hides the badge. */
    fun setBadgeCount(count: Int) {
        // The text is set even for 0 or less. GONE then takes the badge out of layout as well as
        // out of sight.
        text = count.toString()
        visibility = if (count > 0) VISIBLE else GONE
    }
}
