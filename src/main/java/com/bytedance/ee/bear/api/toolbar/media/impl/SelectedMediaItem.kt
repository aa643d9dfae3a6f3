/*
 * An immutable description of one selected media file; only its source, src, can change, and it
 * starts null.
 */
package com.bytedance.ee.bear.api.toolbar.media.impl

/** A picture or video to insert into a document, as the documents' API takes it; [src] is where it came from. */
class SelectedMediaItem(
    val contentType: String,
    val uuid: String,
    val mediaFile: String,
    val width: Int,
    val height: Int,
    val duration: Long,
    val fileSize: Long,
    val fileName: String,
) {
    var src: String? = null
}
