package com.norriren.component.universe_design.image

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.norriren.component.universe_design.dimension.UDDimension

/**
 * A row of overlapping avatars: one per item of its [adapter], up to [maxCount]; past that, the
 * last place shows the adapter's "more" avatar with the count of the items left.
 */
open class UDAvatarList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var maxCount: Int = 5
        set(value) {
            field = value
            refresh()
        }

    /** How far (px) each avatar overlaps the one before it. */
    var overlapWidth: Int = 0
        set(value) {
            field = value
            refresh()
        }

    /** The size (px) of each avatar; 0 leaves it to the avatar's own measure. */
    var avatarSize: Int = 0
        set(value) {
            field = value
            refresh()
        }

    var adapter: AvatarAdapter<*>? = null
        set(value) {
            field?.list = null
            field = value
            value?.list = this
            refresh()
        }

    init {
        orientation = HORIZONTAL
    }

    /** Sets [overlapWidth] from a size in dp, sp or px. */
    fun setOverlapWidth(width: UDDimension) {
        overlapWidth = width.toPixels(context)
    }

    fun refresh() {
        removeAllViews()
        val adapter = adapter ?: return
        val count = adapter.getCount()
        val showMore = maxCount in 1 until count
        val shown = if (showMore) maxCount - 1 else count
        for (position in 0 until shown) {
            val avatar = adapter.createAvatar(context)
            if (avatarSize > 0) avatar.setAvatarSize(avatarSize)
            adapter.onItemCreated(avatar, position)
            addAvatar(avatar, position)
        }
        if (showMore) {
            val more = adapter.getMoreAvatar(context)
            if (avatarSize > 0) more.setAvatarSize(avatarSize)
            (more as? UDTextAvatar)?.setAvatarText("+" + (count - shown))
            addAvatar(more, shown)
        }
    }

    private fun addAvatar(avatar: UDAvatar, position: Int) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        if (position > 0) params.marginStart = -overlapWidth
        addView(avatar, params)
    }

    /** The items of an [UDAvatarList] and how each avatar is filled. */
    abstract class AvatarAdapter<T>(private var items: List<T>) {
        internal var list: UDAvatarList? = null

        /** Shows [items] in place of the adapter's items. */
        fun setData(items: List<T>) {
            this.items = items
            notifyDataSetChanged()
        }

        fun getCount(): Int = items.size

        fun getItem(position: Int): T? = items.getOrNull(position)

        /** The size (px) the list draws avatars at, for loading each image at that size. */
        fun getAvatarSize(): Int = list?.avatarSize ?: 0

        fun notifyDataSetChanged() {
            list?.refresh()
        }

        open fun createAvatar(context: Context): UDAvatar = UDAvatar(context)

        /** The avatar in the last place when not every item fits. */
        open fun getMoreAvatar(context: Context): UDAvatar = UDTextAvatar(context)

        abstract fun onItemCreated(avatar: UDAvatar, position: Int)
    }
}
