/*
 * Fills one row from an entry and wires its click. The listener and selection belong to the
 * binder, so every row one binder binds shows the same selected state.
 */
package com.ss.android.lark.tab.space.tab.add.common

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.lark.chat.R
import com.ss.android.lark.tab.space.tab.add.list.entity.AddTabBaseViewData

/**
 * Shows a documents-space entry in its row: title, link and the detail arrow; a click goes to
 * [listener]. [isSelected] marks the row as the picked one.
 */
class AddSpaceItemBinder(
    private val context: Context,
    private val listener: ((AddTabBaseViewData<*>) -> Unit)?,
    private val isSelected: Boolean
) {
    /**
     * Looks its views up once, when the holder is made.
     */
    class AddSpaceViewHolder(val itemView: View) {
        val title: TextView = itemView.findViewById(R.id.space_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.space_item_subtitle)

        /**
         * Found anew on each call; bind leaves the arrow as it is.
         */
        fun getArrowView(): View = itemView.findViewById(R.id.space_item_arrow)
    }

    fun bind(holder: AddSpaceViewHolder, data: AddTabBaseViewData<*>) {
        holder.title.text = data.title
        holder.subtitle.text = data.url
        holder.itemView.isSelected = isSelected
        // With a null listener this clears any click handler left from an earlier bind of a reused
        // row.
        holder.itemView.setOnClickListener(listener?.let { l -> View.OnClickListener { l(data) } })
    }
}
