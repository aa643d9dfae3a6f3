/*
 * Holds an avatar's key, entity id and size, built only through Builder.obtain followed by build.
 */
package com.ss.android.lark.image.entity

/** A user's or chat's avatar to load: its image key, whose avatar it is, and the size to load it at. */
class AvatarImage private constructor(
    val key: String?,
    val entityId: String?,
    val width: Int,
    val height: Int
) {
    /**
     * E.g. entity 7, key k and size 96 give avatar:7/k@96x96; a null key or id prints as null.
     */
    override fun toString(): String = "avatar:$entityId/$key@${width}x$height"

    class Builder private constructor(
        private val key: String?,
        private val entityId: String?,
        private val width: Int,
        private val height: Int
    ) {
        fun build(): AvatarImage = AvatarImage(key, entityId, width, height)

        companion object {
            @JvmStatic
            fun obtain(key: String?, entityId: String?, width: Int, height: Int): Builder =
                Builder(key, entityId, width, height)
        }
    }
}
