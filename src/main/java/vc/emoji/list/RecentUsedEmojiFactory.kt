/*
 * Creates and fills the "recently used" row of the emoji panel. The row is a VcRecentUsedEmojiView
 * that wraps its children, is configured with the panel params, and spans the full panel width.
 * bindItem later hands it the item's emoji list and the reaction click listener.
 */
package vc.emoji.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.lark.newemoji.emoji_list.adapter.EmojiItemBinder
import com.ss.android.lark.newemoji.emoji_list.adapter.EmojiViewHolder
import com.ss.android.vc.meeting.module.reaction.widget.newreaction.VcRecentUsedEmojiView
import app.panel.EmojiItemParams
import app.panel.PanelItem
import reaction.panel.ReactionClickListener

/**
 * 最近使用 - Emoji
 */
class RecentUsedEmojiFactory : EmojiItemBinder<PanelItem.CustomArea, EmojiViewHolder> {

    private fun createView(context: Context, config: EmojiItemParams): View {
        val group = VcRecentUsedEmojiView(context)
        group.setFlexWrap(FlexWrap.WRAP)
        group.bind(config)

        // Using the panel width lets this row take a whole line in the flexbox layout.
        group.layoutParams = FlexboxLayoutManager.LayoutParams(
            config.panelWidth(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return group
    }

    /**
     * 创建“最近使用”的ViewHolder
     */
    override fun createViewHolder(context: Context, config: EmojiItemParams): EmojiViewHolder {
        return EmojiViewHolder(createView(context, config))
    }

    /**
     * 填充“最近使用”的数据
     */
    fun bindItem(holder: EmojiViewHolder, item: PanelItem.CustomArea, actionListener: ReactionClickListener?) {
        // A refresh happens only when the view has the expected class and a listener exists;
        // otherwise the row keeps whatever it showed before.
        val recentEmojiGroup = holder.itemView as? VcRecentUsedEmojiView
        if (recentEmojiGroup != null && actionListener != null) {
            recentEmojiGroup.refresh(item.items, false, actionListener)
        }
    }
}
