package com.valreria.platform.api

/** An image as the server describes it: its address (with a second one) and its size in px. */
data class Image(
    val url: String? = null,
    val urlV2: String? = null,
    val width: Long = 0L,
    val height: Long = 0L,
)
