package com.valreria.evdanix.actionbar.model

/** An image's size as uploaded. */
data class ImageUploadInfo(val width: Long, val height: Long)

/**
 * A picture attached to an instruction: its local preview and original paths, the storage key
 * and file id it was uploaded under, its size, its tag and the text it came with.
 */
data class MediaAttachment(
    val localPreviewPath: String?,
    val tosKey: String?,
    val imageUploadInfo: ImageUploadInfo?,
    val localOriginPath: String?,
    val attachmentTag: String?,
    val xFileId: String?,
    val sourceText: String?,
)
