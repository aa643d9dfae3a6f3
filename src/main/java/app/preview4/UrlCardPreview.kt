package app.preview4

import com.ss.android.lark.export.entity.UrlCardPreviewEntity

/** The URL card preview of one hang point: the preview's id and the card the server sent for it. */
data class UrlCardPreview(
    val previewId: String,
    val entity: UrlCardPreviewEntity?
)
