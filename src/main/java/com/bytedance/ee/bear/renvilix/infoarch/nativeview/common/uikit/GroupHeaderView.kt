/*
 * A header row that keeps the last data bound and reports taps back with it, so the adapter
 * decides what toggling means.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.ViewMeta

/** A group's header row: an arrow (down: open, right: collapsed), its title and its record count. A tap toggles it. */
class GroupHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val arrow = TextView(context)
    private val title = TextView(context)
    private val count = TextView(context)

    var data: GroupHeaderData? = null
        private set

    /** Called with the header's data when it is tapped. */
    var onToggle: ((GroupHeaderData) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 12dp truncated to pixels; the row gets half of it above and below.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        title.setTextColor(Color.rgb(0x1F, 0x23, 0x29))
        count.setTextColor(Color.rgb(0x64, 0x6A, 0x73))
        title.setPadding(pad / 2, 0, pad / 2, 0)
        addView(arrow)
        addView(title)
        addView(count)
        // Reads data at tap time, so a tap before any bind or after a null bind does nothing.
        setOnClickListener { data?.let { onToggle?.invoke(it) } }
    }

    /** Shows [data]; null (not loaded yet) shows an empty row. */
    fun bind(data: GroupHeaderData?, meta: ViewMeta?) {
        this.data = data
        // The collapsed flag the adapter sets just before bind picks the glyph; null data clears
        // it.
        arrow.text = if (data == null) "" else if (data.collapsed) "\u25B6" else "\u25BC"
        title.text = data?.title.orEmpty()
        // A count of 0 still shows "0"; only null data leaves it empty.
        count.text = data?.recordCount?.toString().orEmpty()
    }
}
