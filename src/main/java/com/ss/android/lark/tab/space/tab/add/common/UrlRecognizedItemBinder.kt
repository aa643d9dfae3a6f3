/*
 * Fills a recognized-link row from its entry. Title and link are written on every bind, so a
 * reused row never keeps the previous entry's text.
 */
package com.ss.android.lark.tab.space.tab.add.common

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.lark.chat.R
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlRecognizedViewData

/** Shows a recognized link in its row: the page's title and the link; a click goes to [listener]. */
class UrlRecognizedItemBinder(
    private val context: Context,
    private val listener: ((UrlRecognizedViewData<*>) -> Unit)?
) {
    class UrlRecognizedViewHolder(val itemView: View) {
        val title: TextView = itemView.findViewById(R.id.url_recognize_title)
        val url: TextView = itemView.findViewById(R.id.url_recognize_url)
    }

    fun bind(holder: UrlRecognizedViewHolder, data: UrlRecognizedViewData<*>) {
        holder.title.text = data.title
        holder.url.text = data.url
        // Each bind replaces the row's click handler. A null listener removes the old one, so a
        // reused row can't call back with a stale entry.
        holder.itemView.setOnClickListener(listener?.let { l -> View.OnClickListener { l(data) } })
    }
}
