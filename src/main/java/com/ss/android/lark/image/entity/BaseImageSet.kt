/*
 * Groups one picture's key and three sizes; any of them may be null.
 */
package com.ss.android.lark.image.entity

/** The sizes of one picture: its key, and the origin, middle and thumbnail images. */
open class BaseImageSet {
    var key: String? = null
    var origin: Image? = null
    var middle: Image? = null
    var thumbnail: Image? = null
}
