/*
 * Binds an unrecognized link into a paste-aware field. The title depends only on isUrlTab, while
 * the field shows the link as typed; pastes go to one listener and focus loss to the other.
 */
package com.ss.android.lark.tab.space.tab.add.modify

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.lark.chat.R
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlUnRecognizedViewData
import com.ss.android.lark.tab.space.tab.add.view.SupportCopyPasteEditText

/**
 * Shows a link that was not recognized in the edit card: its field holds the link as typed, pastes
 * go to [pasteListener] and edits to [listener]. [isUrlTab] is whether the tab being changed is a
 * URL tab; the title then says the link is edited rather than added.
 */
class ModifyUnRecognizeUrlItemBinder(
    private val context: Context,
    private val isUrlTab: Boolean,
    private val listener: ((String) -> Unit)?,
    private val pasteListener: SupportCopyPasteEditText.PasteListener?
) {
    class ModifyUrlViewHolder(val itemView: View) {
        val title: TextView = itemView.findViewById(R.id.url_modify_title)

        /**
         * The layout's field must be a SupportCopyPasteEditText, or the cast that findViewById
         * performs here fails.
         */
        fun getUrlEdit(): SupportCopyPasteEditText = itemView.findViewById(R.id.url_modify_edit)
    }

    fun bind(holder: ModifyUrlViewHolder, data: UrlUnRecognizedViewData<*>) {
        // data.title is not used; the title is always one of these two fixed strings.
        holder.title.setText(if (isUrlTab) R.string.Lark_Groups_EditLink else R.string.Lark_Groups_AddLink)
        val edit = holder.getUrlEdit()
        edit.setText(data.url)
        // Replaced on every bind, so a null pasteListener stops pastes from reaching a listener
        // set by an earlier bind.
        edit.pasteListener = pasteListener
        // Reports the full text on focus loss, whether or not it was edited.
        edit.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) listener?.invoke(edit.text.toString()) }
    }
}
