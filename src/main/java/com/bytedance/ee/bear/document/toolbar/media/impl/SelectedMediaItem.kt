package com.bytedance.ee.bear.document.toolbar.media.impl

/** A picture or video the user picked in the media toolbar: its kind, id, file, size, length and source. */
class SelectedMediaItem(
    val contentType: String,
    val uuid: String,
    val mediaFile: String,
    val width: Int,
    val height: Int,
    val duration: Long,
    val fileSize: Long,
    val fileName: String,
    val src: String? = null,
)
