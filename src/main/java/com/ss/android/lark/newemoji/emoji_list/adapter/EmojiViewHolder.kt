/*
 * Plain holders for the emoji list; only the title holder keeps child views, and it finds them
 * once when it is made.
 */
package com.ss.android.lark.newemoji.emoji_list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.newemoji.R

/** Holds an emoji cell, the recently used area or a spacer of the emoji list. */
class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/** Holds a group's title row: its icon ([R.id.icon_iv]) and title ([R.id.title_tv]). */
class GroupTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The row must already contain both ids, as the row that GroupTitleBinder builds does.
     */
    val iconView: ImageView = itemView.findViewById(R.id.icon_iv)
    val titleView: TextView = itemView.findViewById(R.id.title_tv)
}
