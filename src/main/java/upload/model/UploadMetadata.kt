/*
 * Optional file facts for an upload; every field defaults to null or empty.
 */
package upload.model

data class UploadMetadata(
    val fileName: String? = null,
    val fileSize: Long? = null,
    val mimeType: String? = null,
    val md5: String? = null,
    val extras: Map<String, String> = emptyMap()
)
