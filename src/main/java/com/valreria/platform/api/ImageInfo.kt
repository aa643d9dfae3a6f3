package com.valreria.platform.api

/** The sizes an image is served in: the original, a large and a thumbnail one. */
data class ImageInfo(
    val originImage: Image? = null,
    val largeImage: Image? = null,
    val thumbImage: Image? = null,
)
