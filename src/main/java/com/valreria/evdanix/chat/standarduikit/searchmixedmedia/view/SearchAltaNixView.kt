/*
 * Rebuilds a horizontal row of inflated cards on each bind and then sizes them by mode.
 * updateLayoutParams changes only the children already present, so it must run after bind. Normal
 * modes give each card a fixed width; expanded modes give every card an equal weight.
 */
package com.valreria.evdanix.chat.standarduikit.searchmixedmedia.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode
import viewbinding.SearchAltaNixCardBinding

/**
 * A row of mixed media cards (pictures and videos of user posts): each card shows its cover, title,
 * author and likes, with a play mark on videos. Normal modes give each card a fixed width; expanded
 * modes share the row's width among the cards.
 */
class SearchAltaNixView(context: Context) : LinearLayout(context) {

    /** What one card shows. */
    class Card(
        val title: String,
        val coverUrl: String?,
        val isVideo: Boolean,
        val authorName: String?,
        val likeText: String,
    )

    /** Told the position of a tapped card. */
    fun interface CardListener {
        fun onCardClick(position: Int)
    }

    /**
     * The fixed width comes from dp: 120 dp is 360 px at density 3.
     */
    private val cardWidth = (NORMAL_CARD_WIDTH_DP * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
    }

    fun bind(cards: List<Card>, listener: CardListener?) {
        // Every bind starts with no children, so old cards and their listeners are dropped.
        removeAllViews()
        cards.forEachIndexed { position, card ->
            val container = FrameLayout(context)
            val binding = SearchAltaNixCardBinding.inflate(LayoutInflater.from(context), container)
            binding.title.text = card.title
            binding.playerIcon.visibility = if (card.isVideo) View.VISIBLE else View.GONE
            binding.authorInfo.nickName.text = card.authorName.orEmpty()
            binding.authorInfo.likeCount.text = card.likeText
            // A null cover url leaves the new cover unset.
            card.coverUrl?.let { binding.cover.setImageURI(it) }
            // The tap area is the whole card, and it reports the card's index in the list given to
            // bind.
            container.setOnClickListener { listener?.onCardClick(position) }
            addView(container)
        }
    }

    fun updateLayoutParams(mode: ExpandCardViewMode) {
        val expanded = mode == ExpandCardViewMode.EXPAND || mode == ExpandCardViewMode.EXPAND_PIC ||
            mode == ExpandCardViewMode.EXPAND_SHARE
        for (i in 0 until childCount) {
            getChildAt(i).layoutParams = if (expanded) {
                // Width 0 with weight 1 splits the row's width evenly; three cards each get a
                // third.
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            } else {
                LayoutParams(cardWidth, LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private companion object {
        const val NORMAL_CARD_WIDTH_DP = 120
    }
}
