/*
 * A contract only, queried per FeedPreview. The type, icon and text decide how a card shows the
 * mark, while isEnabled and getDisplayMode apply to the whole feature.
 */
package com.ss.android.lark.feed.app.marklatter

import android.graphics.drawable.Drawable
import com.ss.android.lark.feed.app.FeedMenuItem
import com.ss.android.lark.feed.shared.data.preview.FeedPreview

/**
 * A way to mark a feed card for later (such as a flag): how a card shows the mark (type, icon,
 * text, colour) and the menu item that sets or clears it.
 */
interface MarkLatterApi {
    fun getPreviewType(feedPreview: FeedPreview): Int

    fun getPreviewIcon(feedPreview: FeedPreview): Drawable?

    fun getPreviewText(feedPreview: FeedPreview): String

    fun isEnabled(): Boolean

    fun getDisplayMode(): Int

    fun bindAction(feedPreview: FeedPreview, action: () -> Unit): FeedMenuItem
}
