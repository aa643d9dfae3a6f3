/*
 * Each call builds a fresh image request and sends it straight into the view; nothing is kept
 * between calls.
 */
package com.ss.android.lark.calendar.impl.utils

import android.content.Context
import android.widget.ImageView
import com.ss.android.lark.image.ImageLoader
import com.ss.android.lark.image.entity.AvatarImage

/** Shows the calendar's avatars through the program's image loader. */
object CalendarAvatarUtils {
    /**
     * Loads the avatar [avatarKey] (with [entityId] as its backup source) at [width] x [height] into
     * [view]; [placeholderResId], when given, shows while it loads and when it fails.
     */
    @JvmStatic
    fun showAvatar(
        context: Context,
        view: ImageView,
        width: Int,
        height: Int,
        avatarKey: String?,
        entityId: String?,
        placeholderResId: Int?,
    ) {
        // avatarKey and entityId are handed to the avatar builder as given, with no null check
        // here, together with the requested size.
        var request = ImageLoader.with(context).load(AvatarImage.Builder.obtain(avatarKey, entityId, width, height).build())
        // One drawable serves for both loading and failure. With no id, neither is set by this
        // code.
        if (placeholderResId != null) request = request.placeholder(placeholderResId).error(placeholderResId)
        request.into(view)
    }
}
