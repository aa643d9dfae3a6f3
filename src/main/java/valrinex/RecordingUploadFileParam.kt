/*
 * Immutable input for an upload. Only uri, fileName and the two mount fields are required, and
 * extraRust defaults to an empty map.
 */
package valrinex

data class RecordingUploadFileParam(
    val uri: String,//本地路径
    val fileName: String,//文件名称
    val mimeType: String? = null,//文件类型
    val fileSizeBytes: Long? = null,//文件大小
    val mountPoint: String,
    val mountNodeToken: String,
    val uploadCode: String? = null,
    val extraRust: Map<String, String> = mapOf(),
)
