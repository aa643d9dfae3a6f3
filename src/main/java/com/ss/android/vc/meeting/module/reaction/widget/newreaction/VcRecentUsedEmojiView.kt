/*
 * Builds one square text cell per recently used emoji and lets the flexbox wrap them into lines.
 * bind has to come before refresh for the cells to take the panel's item width. refresh rebuilds
 * every cell and wires each tap through bindReactionClick.
 */
package com.ss.android.vc.meeting.module.reaction.widget.newreaction

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.panel.EmojiItemParams
import app.panel.PanelItem
import com.google.android.flexbox.FlexboxLayout
import reaction.panel.ReactionClickListener
import reaction.panel.bindReactionClick

/**
 * The reaction panel's "recently used" emojis: one cell an emoji, wrapped in lines across the
 * panel, each sized by the panel's item width. A tap sends the emoji's reaction key (its key when it
 * has none) to the click listener.
 */
class VcRecentUsedEmojiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FlexboxLayout(context, attrs) {

    private var params: EmojiItemParams? = null

    /** Takes the panel's measures: the cell width and the side paddings. */
    fun bind(params: EmojiItemParams) {
        this.params = params
        // Only the side paddings change; top and bottom keep what the layout already had.
        setPadding(params.paddingLeft, paddingTop, params.paddingRight, paddingBottom)
    }

    /** Shows [items] in place of the emojis shown before. */
    fun refresh(items: List<PanelItem.EmojiItem>, reactionDeltaCountEnabled: Boolean, listener: ReactionClickListener) {
        removeAllViews()
        // Before bind, cells fall back to WRAP_CONTENT and size to their text; either way width
        // and height are the same value.
        val size = params?.itemWidth() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        for (item in items) {
            val emoji = item.data
            // A reaction key whose value is null or not a String falls back to the emoji's own
            // key, which also serves as the cell's description.
            val reaction = emoji.reactionKey().value as? String ?: emoji.key()
            val cell = TextView(context).apply {
                text = emoji.key()
                gravity = Gravity.CENTER
                contentDescription = reaction
            }
            addView(cell, LayoutParams(size, size))
            bindReactionClick(cell, reaction, reactionDeltaCountEnabled, listener)
        }
    }
}
