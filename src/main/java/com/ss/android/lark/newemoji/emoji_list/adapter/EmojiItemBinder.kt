/*
 * Contracts shared by the emoji list's binders: a binder typed by item kind and holder, a tap
 * listener, and a source of window tokens for popups.
 */
package com.ss.android.lark.newemoji.emoji_list.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.panel.EmojiItemParams
import app.panel.PanelItem

/**
 * Makes the view holder for one kind of [PanelItem] ([T]) of the emoji list; the adapter keeps one
 * binder a view type and binds each item through the binder of its type.
 */
interface EmojiItemBinder<T : PanelItem, VH : RecyclerView.ViewHolder> {
    fun createViewHolder(context: Context, config: EmojiItemParams): VH
}

/** Told when an emoji of the list is tapped. */
fun interface EmojiActionListener {
    fun onEmojiClick(item: PanelItem.EmojiItem, position: Int)
}

/** Gives the window token that popups over the list attach to. */
fun interface WindowTokenProvider {
    /**
     * Returning null lets the caller fall back to its own view's token, as SingleEmojiBinder does.
     */
    fun getWindowToken(): android.os.IBinder?
}
