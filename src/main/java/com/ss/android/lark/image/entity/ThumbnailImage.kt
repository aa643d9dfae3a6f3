/*
 * Sets the key, with null becoming empty, and fixes the type to THUMB.
 */
package com.ss.android.lark.image.entity

/** The thumbnail size of a picture, by its key. */
class ThumbnailImage(key: String?) : Image() {
    init {
        this.key = key.orEmpty()
        type = Type.THUMB
    }
}
