package attachment

/** What an attachment's view shows: nothing yet, an upload running, the uploaded picture, a failure. */
sealed class AttachmentUiState {
    object Empty : AttachmentUiState()

    object Uploading : AttachmentUiState()

    object Uploaded : AttachmentUiState()

    data class Failed(val error: Throwable?) : AttachmentUiState()
}
