/*
 * Outcome of a finished upload: the new file token, an optional URL and extra values.
 */
package valrinex

data class RecordingUploadResult(
    val uploadedFileToken: String,
    val fileUrl: String?,
    val extra: Map<String, String>,
)
