/*
 * A single centred white TextView fills the frame, and bind only swaps its text and the frame's
 * background colour.
 */
package com.ss.android.lark.feed.shared.page.swipe

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/** A swipe action shown as its label in white on the action's colour. */
class TextSwipeActionView(context: Context) : BaseWelsaNorActionView(context) {
    val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun bind(label: CharSequence, color: Int) {
        // this.label is the TextView property; the bare label is the parameter's text.
        this.label.text = label
        setBackgroundColor(color)
    }
}
