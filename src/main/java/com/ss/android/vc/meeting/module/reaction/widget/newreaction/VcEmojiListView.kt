/*
 * A RecyclerView whose setup builds a grid layout and a new EmojiListAdapter from the item params.
 * The data, window token provider and combo listener are kept in fields, so each can be set before
 * or after setup: a setter passes its value to the current adapter if there is one, and setup
 * hands all three to the new adapter. Calling setup again replaces both the layout manager and the
 * adapter.
 */
package com.ss.android.vc.meeting.module.reaction.widget.newreaction

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.panel.EmojiItemParams
import app.panel.PanelItem
import com.ss.android.lark.newemoji.emoji_list.adapter.WindowTokenProvider
import reaction.panel.ReactionClickListener
import vc.emoji.list.EmojiListAdapter

/**
 * The reaction panel's whole emoji list: group titles, the recently used area and the emojis in a
 * grid of the panel's columns (titles, the recent area and the end space take a whole row). A tap
 * on an emoji goes to the combo listener.
 */
class VcEmojiListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    private var listAdapter: EmojiListAdapter? = null
    private var data: List<PanelItem>? = null
    private var tokenProvider: WindowTokenProvider? = null
    private var comboListener: ReactionClickListener? = null

    /** Lays the list out by [params]; the data, token provider and listener given before stay. */
    fun setup(params: EmojiItemParams) {
        // At least one column, so a zero or negative count still gives a one-column grid.
        val columns = params.columnCount.coerceAtLeast(1)
        layoutManager = GridLayoutManager(context, columns).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Emoji items take one cell and every other type takes the full row; with 8
                // columns, for example, a title spans 8. Before an adapter exists, every position
                // spans the row.
                override fun getSpanSize(position: Int): Int =
                    if (listAdapter?.getItemViewType(position) == PanelItem.TYPE_EMOJI) 1 else columns
            }
        }
        setPadding(params.paddingLeft, paddingTop, params.paddingRight, paddingBottom)
        listAdapter = EmojiListAdapter(params).also {
            it.setListener(comboListener)
            tokenProvider?.let(it::bindSingleEmoji)
            it.setData(data)
        }
        adapter = listAdapter
    }

    fun setData(items: List<PanelItem>?) {
        data = items
        listAdapter?.setData(items)
    }

    fun setWindowTokenProvider(provider: WindowTokenProvider) {
        tokenProvider = provider
        listAdapter?.bindSingleEmoji(provider)
    }

    fun setOnComboListener(listener: ReactionClickListener?) {
        comboListener = listener
        listAdapter?.setListener(listener)
    }
}
