/*
 * Base for status panel rows: it builds a horizontal row holding a title and sends a click
 * anywhere on the row to the subclass's onTap.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import statuspanel.StatusPanelActions

/**
 * One row of the meeting's status panel: a title, and a tap that issues the row's command through
 * the panel's [StatusPanelActions].
 */
abstract class HolderView(
    context: Context,
    protected val statusPanelActions: StatusPanelActions,
    title: String
) : LinearLayout(context) {
    protected val titleView: TextView = TextView(context).also { it.text = title }

    init {
        orientation = HORIZONTAL
        addView(titleView)
        // The listener sits on the whole row, so a tap on the title or on any padding reaches
        // onTap.
        setOnClickListener { onTap() }
    }

    /** What a tap on the row does. */
    protected abstract fun onTap()
}
