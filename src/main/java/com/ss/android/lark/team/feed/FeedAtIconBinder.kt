/*
 * Shows or hides a row's mention icon and loads the mentioner's avatar into it.
 */
package com.ss.android.lark.team.feed

import android.view.View
import android.widget.ImageView
import com.ss.android.lark.image.ImageModuleProvider
import com.ss.android.lark.image.entity.LoadParams
import event.payload.AtInfo

/** Shows on a feed row who mentioned the user (the avatar of [AtInfo.key]), or hides the icon. */
object FeedAtIconBinder {
    @JvmStatic
    fun bindAtIcon(view: ImageView, at: AtInfo?) {
        // Visibility is set on both paths, so a reused row never keeps the icon of its previous
        // item.
        if (at == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // The load passes both the avatar key and the mention's key, with default load parameters.
        ImageModuleProvider.createModule().loadImage(view.context, view, at.avatarKey, at.key, LoadParams())
    }
}
