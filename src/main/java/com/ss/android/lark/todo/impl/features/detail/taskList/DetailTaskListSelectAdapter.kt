/*
 * Shows task lists as rows that are plain text views built in code, with no layout file. The
 * caller sets the listener and then pushes each new result through updateData, which replaces the
 * whole list and redraws it. On each bind, the item's checked flag decides the row's role: set, it
 * is the row that creates a list; unset, it selects a list. A tap reaches the listener with either
 * the typed name or the list's guid.
 */
package com.ss.android.lark.todo.impl.features.detail.taskList

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.todo.R
import task.model.TaskContainerItem

/**
 * Rows of the task list picker: one row a task list, and a last row that creates a list named by
 * the search text (an item whose flag is set). A tap selects the list by its guid, or creates one.
 */
class DetailTaskListSelectAdapter : RecyclerView.Adapter<DetailTaskListSelectAdapter.RowHolder>() {

    /**
     * Read when the row is tapped, not when it is bound, so a listener set after binding still
     * gets taps; while null, taps do nothing.
     */
    var listener: TaskListSelectListener? = null

    private var items: List<TaskContainerItem> = emptyList()
    private var keyword = ""

    /**
     * Replaces every row at once with no diffing, so each update redraws the whole list.
     */
    fun updateData(items: List<TaskContainerItem>, keyword: String) {
        this.items = items
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        // 16 dp in pixels, cut to an integer: at density 2.0 this is 32 px on every side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        // A null name shows as empty text and reaches the listener as "".
        val name = item.taskContainer.name ?: ""
        val row = holder.itemView as TextView
        // Here checked marks the create row, not a chosen list.
        if (item.checked) {
            row.text = row.context.getString(R.string.Todo_TaskList_CreateList_Option, name)
            row.setOnClickListener { listener?.onCreateItem(name) }
        } else {
            row.text = name
            // A list with a null guid is selected as "".
            row.setOnClickListener { listener?.onSelectItem(item.taskContainer.guid ?: "") }
        }
    }

    class RowHolder(view: TextView) : RecyclerView.ViewHolder(view)

    interface TaskListSelectListener {
        fun onCreateItem(textInput: String)
        fun onSelectItem(guid: String)
    }
}
