/*
 * Binds a recognized link into an edit field and reports the field's text when focus leaves it.
 */
package com.ss.android.lark.tab.space.tab.add.modify

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ss.android.lark.chat.R
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlRecognizedViewData

/**
 * Shows a recognized link in the edit card: the page's title above the link's field. The link may
 * be edited only when the tab being changed is a URL tab ([isUrlTab]); edits go to [listener].
 */
class ModifyRecognizeUrlItemBinder(
    private val context: Context,
    private val isUrlTab: Boolean,
    private val listener: ((String) -> Unit)?
) {
    class ModifyUrlViewHolder(val itemView: View) {
        val title: TextView = itemView.findViewById(R.id.url_modify_title)

        /**
         * Looked up on each call rather than held by the holder.
         */
        fun getUrlEdit(): EditText = itemView.findViewById(R.id.url_modify_edit)
    }

    fun bind(holder: ModifyUrlViewHolder, data: UrlRecognizedViewData<*>) {
        holder.title.text = data.title
        val edit = holder.getUrlEdit()
        // Overwrites any unsaved edit left in a reused row with the entry's link.
        edit.setText(data.url)
        edit.isEnabled = isUrlTab
        // Reports the whole text on focus loss, edited or not. Setting this listener drops the one
        // from an earlier bind.
        edit.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) listener?.invoke(edit.text.toString()) }
    }
}
