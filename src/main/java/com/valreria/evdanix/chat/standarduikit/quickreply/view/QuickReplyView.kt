/*
 * Rebuilds a vertical stack of buttons from the model's labels on every bind, one button per label
 * in order.
 */
package com.valreria.evdanix.chat.standarduikit.quickreply.view

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel.QuickReplyUiModel

/** A column of quick reply buttons under a message; a click gives the reply's index. */
class QuickReplyView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun bindData(model: QuickReplyUiModel, onClick: (Int) -> Unit) {
        // Clearing first keeps a rebind from stacking new buttons on top of the old ones.
        removeAllViews()
        model.labels.forEachIndexed { index, label ->
            addView(Button(context).apply {
                text = label
                // Keeps the label's own letter case.
                isAllCaps = false
                setOnClickListener { onClick(index) }
            })
        }
    }
}
