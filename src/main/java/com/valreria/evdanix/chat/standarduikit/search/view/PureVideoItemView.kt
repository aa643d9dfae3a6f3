/*
 * Lays out a video card as a frame with a cropped cover filling it and a two-line caption over its
 * bottom edge. setMaxWidth sizes the card from a column count. bind sets the caption, tells the
 * callback which card sits at the position, and sends cover taps and long presses to the callback
 * with the card's key.
 */
package com.valreria.evdanix.chat.standarduikit.search.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import search.videocard.VideoCardViewCallback
import search.videocard.VideoCardViewData

/**
 * One video card of a search's video list: the cover (the album image) with the description under
 * it, as wide as one column of the list. Binding tells the callback which card (its item id, or
 * its id) sits at the position; a tap and a long press on the cover go to the callback too.
 */
class PureVideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val cover = ImageView(context)
    private val description = TextView(context)
    private var maxWidth = ViewGroup.LayoutParams.MATCH_PARENT

    init {
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
        cover.setBackgroundColor(0xFFDEE0E3.toInt())
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        description.maxLines = 2
        description.ellipsize = TextUtils.TruncateAt.END
        description.setTextColor(0xFFFFFFFF.toInt())
        addView(description, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** The card takes one of spanCount columns of the screen's width; 0 or less leaves it as wide as its parent. */
    fun setMaxWidth(spanCount: Int) {
        // This is integer division of the screen width: 1080 px over 2 columns gives a card 540 px
        // wide and 720 px high, and over 3 columns 360 px by 480 px.
        maxWidth = if (spanCount > 0) resources.displayMetrics.widthPixels / spanCount else ViewGroup.LayoutParams.MATCH_PARENT
        // When the card has no params yet, new ones are made. Either way both sizes are then
        // overwritten, and assigning the params requests a new layout.
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(maxWidth, maxWidth)).also {
            it.width = maxWidth
            it.height = if (spanCount > 0) maxWidth * 4 / 3 else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun bind(data: VideoCardViewData, callback: VideoCardViewCallback, position: Int) {
        val card = data.videoCardData
        // The key falls back from the item id, to the id as text, to an empty string.
        val key = card.itemId ?: card.id?.toString() ?: ""
        description.text = card.videoDescription ?: ""
        callback.bindDataCallback?.invoke(key, position, this)
        cover.setOnClickListener { callback.coverClick?.invoke(key, position, it) }
        cover.setOnLongClickListener {
            // With no handler, the long press is not consumed, so false is returned.
            val handler = callback.coverLongClick ?: return@setOnLongClickListener false
            handler(it)
            true
        }
    }
}
