/*
 * Binds FidoListItem entries to rows, and DiffUtil works out which rows changed when a new list is
 * submitted. Each row shows the title, and shows the description only when it is non-empty.
 */
package com.ss.lark.android.passport.biz.feature.fido2.recommend.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ss.lark.android.passport.biz.R

/** Lists the recommended FIDO keys; a null entry shows as an empty row. */
class FidoListAdapter : ListAdapter<FidoListItem?, FidoListAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val desc: TextView = view.findViewById(R.id.tvDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.fido_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item?.title
        holder.desc.text = item?.desc
        // A null or empty desc hides the description view, so the row shows the title alone.
        holder.desc.visibility = if (item?.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private object Diff : DiffUtil.ItemCallback<FidoListItem?>() {
        /**
         * Items with the same title count as the same row; data-class equality then decides
         * whether that row is redrawn.
         */
        override fun areItemsTheSame(oldItem: FidoListItem, newItem: FidoListItem) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: FidoListItem, newItem: FidoListItem) = oldItem == newItem
    }
}
