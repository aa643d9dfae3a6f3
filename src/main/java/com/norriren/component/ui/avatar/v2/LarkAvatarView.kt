/*
 * A rounded image view that init makes oval. It takes an avatar either as options or as a model,
 * and both paths tag the view with the entity id. Options also set the accessibility text, while a
 * model sets the image when its icon is non-zero.
 */
package com.norriren.component.ui.avatar.v2

import android.content.Context
import android.util.AttributeSet
import avatar.AvatarOptions
import com.norriren.component.ui.avatar.AvatarModel
import com.norriren.component.ui.imageview.LKUIRoundedImageView

/** A round avatar image. */
open class LarkAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LKUIRoundedImageView(context, attrs, defStyleAttr) {
    /** The avatar it shows; null until one is bound. */
    var avatarOptions: AvatarOptions? = null
        private set

    init {
        setOval(true)
    }

    /** Shows the avatar of [options]: whose it is (tag) and its tooltip, read out for it. */
    fun bindAvatar(options: AvatarOptions) {
        avatarOptions = options
        tag = options.entityId
        contentDescription = options.tooltip
    }

    /** Shows [model]: its icon when it has one, and whose avatar it is (tag). */
    fun setAvatarModel(model: AvatarModel) {
        tag = model.entityId
        // An icon of 0 leaves the current image in place.
        if (model.icon != 0) {
            setImageResource(model.icon)
        }
    }
}
