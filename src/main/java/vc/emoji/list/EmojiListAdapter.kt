/*
 * Feeds a RecyclerView with emoji panel items of four kinds. A binder is picked by each item's
 * type number to create view holders, and binding then checks the item and holder classes
 * together. setData replaces the whole list and redraws everything. The listener is read at bind
 * time, so emoji and recent-used cells bound before setListener is called get no reaction click.
 * bindSingleEmoji reaches into the type-1 binder to hand it a window token provider.
 */
package vc.emoji.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.panel.EmojiItemParams
import app.panel.PanelItem
import com.ss.android.lark.newemoji.emoji_list.adapter.EmojiItemBinder
import com.ss.android.lark.newemoji.emoji_list.adapter.EmojiViewHolder
import com.ss.android.lark.newemoji.emoji_list.adapter.GroupTitleBinder
import com.ss.android.lark.newemoji.emoji_list.adapter.GroupTitleViewHolder
import com.ss.android.lark.newemoji.emoji_list.adapter.SingleEmojiBinder
import com.ss.android.lark.newemoji.emoji_list.adapter.SpacerBinder
import com.ss.android.lark.newemoji.emoji_list.adapter.WindowTokenProvider
import reaction.panel.bindReactionClick
import reaction.panel.ReactionClickListener

class EmojiListAdapter(private val config: EmojiItemParams) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<PanelItem>()

    private var listener: ReactionClickListener? = null

    private val TAG = "VcEmojiListAdapter"

    /**
     * 按 viewType 注册的 binder：1 表情、0 标题、2 最近使用、3 占位
     */
    private val binders = mutableMapOf<Int, EmojiItemBinder<out PanelItem, out RecyclerView.ViewHolder>>(
        1 to SingleEmojiBinder(),
        0 to EmojiTitleFactory(),
        2 to RecentUsedEmojiFactory(),
        3 to SpacerBinder()
    )

    /**
     * 设置 reaction 监听
     */
    fun setListener(listener: ReactionClickListener?) {
        this.listener = listener
    }

    /**
     * 给单个表情的 binder 设置 WindowTokenProvider
     */
    fun bindSingleEmoji(windowTokenProvider: WindowTokenProvider) {
        // The cast tolerates a missing entry, but it throws if key 1 ever maps to another binder
        // class; the map built above puts a SingleEmojiBinder there.
        val singleEmojiBinder = binders[1] as SingleEmojiBinder?
        singleEmojiBinder?.setTokenProvider(windowTokenProvider)
    }

    /**
     * An item's type must equal a key of binders so that onCreateViewHolder builds the matching
     * holder for onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Null or empty input leaves the adapter empty. The elements are copied into items, so later
     * changes to the caller's list do not show until setData is called again.
     */
    fun setData(data: List<PanelItem>?) {
        items.clear()
        data?.let {
            if (data.isNotEmpty()) {
                items.addAll(data)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType outside 0 to 3 falls back to a new GroupTitleBinder.
        val binder = binders[viewType] ?: GroupTitleBinder()
        return binder.createViewHolder(parent.context, config)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Both the item class and the holder class must match a branch; a pair that matches none
        // is left unbound.
        if (item is PanelItem.TitleItem && holder is GroupTitleViewHolder) {
            binders[0]?.let { binder ->
               (binder as EmojiTitleFactory).bindTitle(holder, item, position, null)
            }
        } else if (item is PanelItem.EmojiItem && holder is EmojiViewHolder) {
            binders[1]?.let { binder ->
                (binder as SingleEmojiBinder).bind(holder, item, position,null)
            }
            // A recycled view may still carry a touch listener or background from an earlier
            // binding, so both are cleared before the click handler is attached.
            holder.itemView.setOnTouchListener(null)
            holder.itemView.background = null

            listener?.let { actionListener ->
                val emojiKey = item.data.reactionKey().value as String?
                val resourceKey = (emojiKey ?: item.data.key())
                bindReactionClick(holder.itemView, resourceKey, false, actionListener)
            }
        } else if (item is PanelItem.CustomArea && holder is EmojiViewHolder) {
            binders[2]?.let { binder ->
                (binder as RecentUsedEmojiFactory).bindItem(holder, item, listener)
            }
        } else if (item is PanelItem.CustomSpace && holder is EmojiViewHolder) {
            binders[3]?.let { binder ->
                (binder as SpacerBinder).bind(holder, item, position, null)
            }
        }
    }

}
