/*
 * Sets the key, with null becoming empty, and fixes the type to MIDDLE.
 */
package com.ss.android.lark.image.entity

/** The middle-sized size of a picture, by its key. */
class MiddleImage(key: String?) : Image() {
    init {
        this.key = key.orEmpty()
        type = Type.MIDDLE
    }
}
