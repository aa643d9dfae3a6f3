package com.bytedance.ee.bear.fileselector.bean

/** A file picked in the file selector: the id it was listed under and its path. */
data class FileBean(
    val id: Int,
    val path: String? = null,
)
