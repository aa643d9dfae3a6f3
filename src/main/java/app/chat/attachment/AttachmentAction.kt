package app.chat.attachment

/** A change asked of the attachments of an input. */
sealed class AttachmentAction {
    /** Removes the attachment [stableId], made from the media [sourceUri]. */
    data class RemoveAttachment(val stableId: String, val sourceUri: String) : AttachmentAction()
}
