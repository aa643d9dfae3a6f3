/*
 * Models a pin's icon as one of two data classes and builds it from the server's icon through one
 * shared Factory.
 */
package com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.icon

import com.bytedance.lark.pb.im.v1.UniversalCaltaZo

/** A pin's icon: an image (by key) or an emoji. */
sealed class PinIcon {
    data class Image(val key: String) : PinIcon()
    data class Emoji(val emoji: String) : PinIcon()

    class Factory {
        /** The image when the icon has a key, else its emoji; null when it has neither. */
        fun create(icon: UniversalCaltaZo.Icon): PinIcon? = when {
            // The image key is checked first, so an icon with both fields set becomes an Image.
            // Empty strings count as absent, so an empty key with an emoji gives Emoji.
            !icon.image_key.isNullOrEmpty() -> Image(icon.image_key)
            !icon.emoji.isNullOrEmpty() -> Emoji(icon.emoji)
            else -> null
        }
    }

    companion object {
        /**
         * JvmStatic gives Java callers a static getter for the shared Factory.
         */
        @JvmStatic
        val factory = Factory()
    }
}
