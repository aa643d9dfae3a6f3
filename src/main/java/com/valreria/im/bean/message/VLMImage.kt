package com.valreria.im.bean.message

/**
 * An image of a VLM (vision-language) message: its original size and where it can be fetched
 * (full-size URLs, best first, the thumbnail and the thumbnail of the original).
 */
data class VLMImage(
    val originWidth: Int? = null,
    val originHeight: Int? = null,
    val fullSizeUrl: List<String>? = null,
    val thumbUrl: String? = null,
    val originThumbUrl: String? = null,
)
