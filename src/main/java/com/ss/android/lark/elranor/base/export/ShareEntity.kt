package com.ss.android.lark.elranor.base.export

/** What is shared to another app: the channel, and the title, text, link and image to send. */
data class ShareEntity(
    val channel: String,
    val title: String? = null,
    val text: String? = null,
    val url: String? = null,
    val imagePath: String? = null,
)
