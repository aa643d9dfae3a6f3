/*
 * Builds and fills the group title rows of the emoji panel. createViewHolder lays out a
 * ConstraintLayout holding a hidden 22x16dp icon followed by a 12sp caption-coloured title, with
 * the row indented to match the emoji within a cell. bindTitle later sets the title text and shows
 * the icon only when the item carries an icon key.
 */
package vc.emoji.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.newemoji.R
import com.ss.android.lark.newemoji.emoji_list.adapter.EmojiActionListener
import com.ss.android.lark.newemoji.emoji_list.adapter.EmojiItemBinder
import com.ss.android.lark.newemoji.emoji_list.adapter.GroupTitleViewHolder
import com.ss.android.lark.newemoji.loader.EmojiImageResource
import com.ss.android.vc.common.widget.LineHeightTextView
import app.panel.EmojiItemParams
import app.panel.PanelItem
import emoji2.dpToPxFloat
import emoji2.resolveColor

/**
 * Emoji区 - 标题
 */
class EmojiTitleFactory : EmojiItemBinder<PanelItem.TitleItem, GroupTitleViewHolder> {

    private fun createView(context: Context, config: EmojiItemParams): View {
        val group = ConstraintLayout(context)
        val layoutParam = FlexboxLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Half the spare width of a cell, using integer division: itemWidth 48 and emojiSize 32
        // give 8px, and 49 with 32 also gives 8.
        val startPadding = (config.itemWidth() - config.emojiSize()) / 2
        layoutParam.marginStart = startPadding
        layoutParam.topMargin = dpToPxFloat(6f, context)
        group.layoutParams = layoutParam

        // 图标
        ImageView(context).apply {
            id = R.id.icon_iv
            // The icon stays hidden until bindTitle finds an icon key.
            visibility = View.GONE
            val lp = ConstraintLayout.LayoutParams(
                dpToPxFloat(22f, context),
                dpToPxFloat(16f, context)
            )
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = lp
            // The 6dp end padding sits inside the 22dp width, spacing the icon image from the
            // title.
            setPadding(
                0,
                0,
                dpToPxFloat(6f, context),
                0
            ) // 保持和 Title和其他的距离
            visibility = View.GONE
            group.addView(this)
        }
        // 标题
        LineHeightTextView(context).apply {
            id = R.id.title_tv
            textSize = 12f
            setTextColor(resolveColor(R.color.text_caption, context))
            // A width of 0 with both start and end constrained makes the title fill the space from
            // the icon's end to the parent's end. While the icon is GONE, ConstraintLayout
            // collapses it to its start anchor, so the title begins at the row start.
            val lp = ConstraintLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            lp.startToEnd = R.id.icon_iv
            layoutParams = lp
            group.addView(this)
        }
        return group
    }

    /**
     * 创建Emoji标题的ViewHolder
     */
    override fun createViewHolder(
        context: Context,
        config: EmojiItemParams
    ): GroupTitleViewHolder {
        return GroupTitleViewHolder(createView(context, config))
    }

    /**
     * 填充Emoji标题的数据
     */
    fun bindTitle(
        holder: GroupTitleViewHolder,
        item: PanelItem.TitleItem,
        position: Int,
        listener: EmojiActionListener?
    ) {
        holder.titleView.text = item.title
        // Visibility is set in both branches because holders are recycled, and an icon shown for
        // one title would otherwise linger on the next.
        if (item.iconKey.isNullOrEmpty()) {
            holder.iconView.visibility = View.GONE
        } else {
            holder.iconView.visibility = View.VISIBLE
            ImageLoader.with(holder.itemView.context)
                .load(
                    EmojiImageResource(item.iconKey!!)
                )
                .into(holder.iconView)
        }
    }

    companion object
}
