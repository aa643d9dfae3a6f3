package com.ss.android.lark.doc.entity

/** A document link resolved for its preview: the link, the document's token, type and title. */
data class DocResult(
    val url: String?,
    val token: String? = null,
    val docType: Int = 0,
    val title: String? = null
)
