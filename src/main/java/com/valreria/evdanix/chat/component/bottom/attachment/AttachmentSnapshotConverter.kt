package com.valreria.evdanix.chat.component.bottom.attachment

import com.valreria.platform.model.preview.AttachmentSnapshot

/** Reads the input's attachment snapshots. */
object AttachmentSnapshotConverter {
    /** The media uri (string form) the attachment was made from, or null. */
    @JvmStatic
    fun getSourceMediaUri(snapshot: AttachmentSnapshot): String? = snapshot.sourceUri
}
