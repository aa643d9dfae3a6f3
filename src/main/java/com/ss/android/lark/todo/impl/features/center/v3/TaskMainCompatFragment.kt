/*
 * Shows the tasks tab as one centered text view filled from listState when the view is created.
 */
package com.ss.android.lark.todo.impl.features.center.v3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.lark.maintab.export.BaseTabFragment
import todo.state.TaskListState

/** The tasks tab as the native task center: its list state, with the empty text while it has no tasks. */
class TaskMainCompatFragment : BaseTabFragment() {
    /**
     * Only this class can replace it; it starts as a new TaskListState.
     */
    var listState = TaskListState()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            // The text is set once, in onCreateView, so a later change to listState does not
            // redraw it; a list with items shows nothing.
            text = if (listState.itemList.isEmpty()) listState.emptyString else ""
        }
}
