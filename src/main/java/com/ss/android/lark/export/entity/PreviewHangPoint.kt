package com.ss.android.lark.export.entity

/**
 * Where a URL preview hangs in a message's text: the preview's id, the link it hangs on, and the
 * preview card once the server has sent it.
 */
data class PreviewHangPoint(
    val previewId: String?,
    val url: String?,
    var urlCardPreviewEntity: UrlCardPreviewEntity? = null
)
