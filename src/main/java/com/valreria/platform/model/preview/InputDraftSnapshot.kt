package com.valreria.platform.model.preview

/**
 * The input box as it stands at a moment: its text and the attachments held with it, kept while
 * a preview opens over it and handed back when the user returns.
 */
data class InputDraftSnapshot(
    val text: String = "",
    val attachments: List<AttachmentSnapshot> = emptyList(),
)
