/*
 * Loads a team's avatar and makes the view a square of the given size.
 */
package com.ss.android.lark.team.util

import android.widget.ImageView
import com.ss.android.lark.image.ImageModuleProvider
import com.ss.android.lark.image.entity.LoadParams
import com.ss.android.lark.team.entity.Team

/** Loads a team's avatar into an image view. */
object TeamAvatarUtils {
    @JvmStatic
    fun loadAvatar(view: ImageView, team: Team, size: Int) {
        // The team id, as text, goes to the image loader together with the avatar key.
        ImageModuleProvider.createModule().loadImage(view.context, view, team.avatarKey, team.id.toString(), LoadParams())
        // size is in pixels. A view without layout params keeps its size, and reassigning the
        // params makes the view lay out again.
        view.layoutParams?.let {
            it.width = size
            it.height = size
            view.layoutParams = it
        }
    }
}
