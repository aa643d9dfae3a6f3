/*
 * Each loader returns early on a null view and then builds a Glide request bound to that view, so
 * the load follows the view's host lifecycle, and a newer request into the same view replaces an
 * older one. Pixel sizes come from VcCommonUtils.dpToPxInt, which uses the application's density.
 * loadAvatarById passes its work to loadAvatarForSession.
 */
package com.ss.android.vc.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ss.android.vc.entity.ParticipantType

/**
 * Loads the meeting's images into views with Glide: pictures by URL, avatars by their key, local
 * resources. Sizes are in dp.
 */
object VCImageUtils {
    /** Loads the picture at [url] sized [widthDp] x [heightDp], showing [placeholder] until then and on failure. */
    @JvmStatic
    fun loadImage5(context: Context?, view: ImageView?, url: String?, widthDp: Int, heightDp: Int, placeholder: Drawable?) {
        if (context == null || view == null) return
        Glide.with(view)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .override(VcCommonUtils.dpToPxInt(widthDp), VcCommonUtils.dpToPxInt(heightDp))
            .into(view)
    }

    @JvmStatic
    fun loadResourceIntoView(resId: Int, view: ImageView?) {
        if (view == null) return
        Glide.with(view).load(resId).into(view)
    }

    /**
     * Loads the avatar of user [id] from its [avatarKey]; the meeting session [sessionId] (null for
     * none) is where the key was given.
     */
    @JvmStatic
    fun loadAvatarForSession(
        sessionId: String?,
        avatarKey: String?,
        id: String?,
        type: ParticipantType?,
        view: ImageView?,
        widthDp: Int,
        heightDp: Int,
    ) {
        if (view == null) return
        Glide.with(view)
            .load(avatarKey?.takeIf { it.isNotEmpty() })
            .override(VcCommonUtils.dpToPxInt(widthDp), VcCommonUtils.dpToPxInt(heightDp))
            .circleCrop()
            .into(view)
    }

    /**
     * Shows the avatar of user [id] of kind [type], square [sizeDp], in meeting [meetingId]. Only the
     * id is known here, no avatar key: the view is cleared to the empty avatar.
     */
    @JvmStatic
    fun loadAvatarById(id: String?, type: Int, view: ImageView?, sizeDp: Int, meetingId: String?) {
        if (view == null) return
        // sizeDp is used for both width and height, and the int type is turned into
        // ParticipantType with forNumber.
        loadAvatarForSession(meetingId, null, id, ParticipantType.forNumber(type), view, sizeDp, sizeDp)
    }
}
