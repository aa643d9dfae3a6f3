package com.valreria.platform.model.preview

/**
 * One attachment of the input as it stands at a moment: its id (stable while it is attached),
 * its kind, the media it was made from, and the extra values kept with it.
 */
data class AttachmentSnapshot(
    val stableId: String,
    val type: String = "",
    val sourceUri: String? = null,
    val extra: Map<String, Any?> = emptyMap(),
)
