/*
 * Sets the key, with null becoming empty, and fixes the type to ORIGIN.
 */
package com.ss.android.lark.image.entity

/** The original size of a picture, by its key. */
class OriginImage(key: String?) : Image() {
    init {
        this.key = key.orEmpty()
        type = Type.ORIGIN
    }
}
