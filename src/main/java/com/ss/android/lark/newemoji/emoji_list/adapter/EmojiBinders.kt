/*
 * Each binder builds its row in code in createViewHolder, without inflating a layout, sized from
 * EmojiItemParams. Its bind method fills a recycled holder for one PanelItem of its kind. Cells
 * show the emoji key as text and forward taps, spacers get their height only at bind time, and
 * title rows carry the ids GroupTitleViewHolder looks up.
 */
package com.ss.android.lark.newemoji.emoji_list.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.panel.EmojiItemParams
import app.panel.PanelItem
import com.ss.android.lark.newemoji.R

/** One emoji cell, [EmojiItemParams.itemWidth] square, showing the emoji's key. */
class SingleEmojiBinder : EmojiItemBinder<PanelItem.EmojiItem, EmojiViewHolder> {
    /**
     * When this is null, popups attach to the cell's own window.
     */
    private var tokenProvider: WindowTokenProvider? = null

    fun setTokenProvider(provider: WindowTokenProvider?) {
        tokenProvider = provider
    }

    /** The window popups over an emoji attach to: the provider's, else the cell's own. */
    fun windowToken(view: View): android.os.IBinder? = tokenProvider?.getWindowToken() ?: view.windowToken

    override fun createViewHolder(context: Context, config: EmojiItemParams): EmojiViewHolder {
        val cell = TextView(context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(config.itemWidth(), config.itemWidth())
        }
        return EmojiViewHolder(cell)
    }

    fun bind(holder: EmojiViewHolder, item: PanelItem.EmojiItem, position: Int, listener: EmojiActionListener?) {
        val emoji = item.data
        (holder.itemView as? TextView)?.text = emoji.key()
        // The reaction key's value labels the cell for accessibility when it is a String; any
        // other value, null included, falls back to the key.
        holder.itemView.contentDescription = emoji.reactionKey().value as? String ?: emoji.key()
        // A null listener clears the click listener, so a recycled cell does not keep firing for
        // the item it showed before.
        holder.itemView.setOnClickListener(listener?.let { l -> View.OnClickListener { l.onEmojiClick(item, position) } })
    }
}

/** Empty space at the end of the list, [PanelItem.CustomSpace.height] pixels high. */
class SpacerBinder : EmojiItemBinder<PanelItem.CustomSpace, EmojiViewHolder> {
    override fun createViewHolder(context: Context, config: EmojiItemParams): EmojiViewHolder =
        EmojiViewHolder(View(context).apply {
            // Starts at 0 height; bind sets the real height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        })

    fun bind(holder: EmojiViewHolder, item: PanelItem.CustomSpace, position: Int, listener: EmojiActionListener?) {
        // The params are set back after the change so the view lays out again at the new height.
        // If the LayoutParams are missing, they are replaced with full-width ones.
        val lp = holder.itemView.layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        lp.height = item.height
        holder.itemView.layoutParams = lp
    }
}

/** A plain group title row: an icon (hidden) and the title. */
class GroupTitleBinder : EmojiItemBinder<PanelItem.TitleItem, GroupTitleViewHolder> {
    override fun createViewHolder(context: Context, config: EmojiItemParams): GroupTitleViewHolder {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.titleHeight)
            // GONE rather than invisible, so the hidden icon takes no room and the title starts at
            // the row's left edge.
            addView(ImageView(context).apply { id = R.id.icon_iv; visibility = View.GONE })
            addView(TextView(context).apply { id = R.id.title_tv; gravity = Gravity.CENTER_VERTICAL })
        }
        return GroupTitleViewHolder(row)
    }

    fun bind(holder: GroupTitleViewHolder, item: PanelItem.TitleItem, position: Int, listener: EmojiActionListener?) {
        holder.titleView.text = item.title
    }
}
