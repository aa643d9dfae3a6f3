/*
 * An immutable value built through a self-typed builder. Each setter stores its value in a private
 * field and returns the subclass type. Null keys and ids are stored as empty strings, so build
 * never passes a null.
 */
package com.norriren.component.ui.avatar

import androidx.annotation.DrawableRes

/**
 * What an avatar view shows: the image key and whose avatar it is, or a fixed icon (0 for none).
 */
class AvatarModel(val avatarKey: String, val entityId: String, @DrawableRes val icon: Int) {

    /** Builds a model; subclasses give their own type as [T] so the setters chain. */
    abstract class Builder<T : Builder<T>> {
        private var avatarKey = ""
        private var entityId = ""
        private var icon = 0

        /**
         * The cast holds only when a subclass names itself as T.
         */
        @Suppress("UNCHECKED_CAST")
        private fun self(): T = this as T

        fun setAvatarKey(avatarKey: String?): T = self().also { this.avatarKey = avatarKey.orEmpty() }

        fun setEntityId(entityId: String?): T = self().also { this.entityId = entityId.orEmpty() }

        fun setIcon(@DrawableRes icon: Int): T = self().also { this.icon = icon }

        fun build(): AvatarModel = AvatarModel(avatarKey, entityId, icon)
    }
}
