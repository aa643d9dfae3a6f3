/*
 * The constructor fields are fixed when the video is picked; the upload fields are mutable and
 * start empty or null until they are filled in.
 */
package com.ss.android.lark.keyboard.dtocompat

import com.ss.android.lark.widget.richtext.Image

/**
 * A video picked in the keyboard, ready to upload: its file and compressed copy, type, size in bytes and
 * duration, and once known its key, cover image, url and upload ids.
 */
class VideoInfo(
    val path: String,
    val compressPath: String,
    val mime: String,
    val size: Long,
    val duration: Long
) {
    var key: String = ""
    var originImage: Image? = null
    var url: String = ""
    var mediaUploadId: String = ""
    var imageUploadId: String = ""
}
