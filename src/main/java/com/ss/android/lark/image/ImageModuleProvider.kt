/*
 * Hands out a new ImageModule per call. The module loads any key, for an image as for an avatar,
 * as an AvatarImage model through ImageLoader, at a square size it picks from the view.
 */
package com.ss.android.lark.image

import android.content.Context
import android.widget.ImageView
import com.ss.android.lark.image.entity.AvatarImage
import com.ss.android.lark.image.entity.LoadParams

/** Gives the image module that loads avatars and images by key into views. */
object ImageModuleProvider {

    @JvmStatic
    fun createModule(): ImageModule = ImageModule()
}

/** Loads an image or an avatar, known by its key and its entity's id, through [ImageLoader]. */
class ImageModule {

    fun loadImage(context: Context, view: ImageView, key: String?, entityId: String?, params: LoadParams) {
        loadAvatar(context, view, key, entityId, params)
    }

    fun loadAvatar(context: Context, view: ImageView, key: String?, entityId: String?, params: LoadParams) {
        // Takes the larger of the laid-out and requested widths; when neither is positive, as for
        // a MATCH_PARENT view not yet laid out, the screen width is used instead, e.g. 1080.
        val size = maxOf(view.width, view.layoutParams?.width ?: 0).takeIf { it > 0 }
            ?: maxOf(context.resources.displayMetrics.widthPixels, 1)
        var request = ImageLoader.with(context).load(AvatarImage.Builder.obtain(key, entityId, size, size).build())
        if (params.placeholderResId != 0) request = request.placeholder(params.placeholderResId)
        if (params.errorResId != 0) request = request.error(params.errorResId)
        request.into(view)
    }
}
