/*
 * Builds, in code, a vertical panel with a dark background holding one white title TextView, which
 * the control popup fills in.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** The content of a tile's control popup: its title. */
class ParticipantControlPopupWindowViewHolder(context: Context) {
    /** Where the tile stands: the grid, the gallery strip, or a full-screen single view. */
    enum class GridType { GRID_VIEW, GALLERY, SINGLE_VIEW }

    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(0xFF2B2F36.toInt())
    }
    val title = TextView(context).apply { setTextColor(0xFFFFFFFF.toInt()) }

    init {
        // Converts 12 dp to pixels for the padding: at density 2.0 this gives 24 px on every side.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        root.addView(title)
    }
}
