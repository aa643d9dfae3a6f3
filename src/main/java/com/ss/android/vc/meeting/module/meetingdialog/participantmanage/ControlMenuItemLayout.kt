/*
 * A horizontal, vertically centred, clickable row whose label is the first TextView child it
 * holds. setText reuses that label, or creates one when the row has none.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One row of a participant's control menu: a tappable line holding the action's label (a child
 * TextView from the layout, or the one [setText] adds).
 */
class ControlMenuItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Clickable so the row receives taps even before a click listener is attached.
        isClickable = true
    }

    /** The row's label: its first TextView. */
    fun getLabel(): TextView? = (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()

    fun setText(text: CharSequence) {
        // A TextView is created and appended only when no child is one, so repeated calls update
        // the same label instead of stacking new ones.
        val label = getLabel() ?: TextView(context).also { addView(it) }
        label.text = text
    }
}
