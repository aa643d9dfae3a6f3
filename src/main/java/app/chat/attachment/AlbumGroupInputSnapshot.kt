package app.chat.attachment

import com.valreria.platform.model.preview.AttachmentSnapshot

/** The attachments of an album's input at a moment, in their order. */
data class AlbumGroupInputSnapshot(val attachments: List<AttachmentSnapshot> = emptyList())
