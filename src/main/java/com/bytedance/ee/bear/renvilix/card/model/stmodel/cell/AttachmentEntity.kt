package com.bytedance.ee.bear.renvilix.card.model.stmodel.cell

/** A file attached to a card's attachment cell: its name, its file token, type and size. */
data class AttachmentEntity(
    val name: String,
    val token: String? = null,
    val mimeType: String? = null,
    val size: Long = 0
)
