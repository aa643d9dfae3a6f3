/*
 * Immutable input for a download. The file is named by fileToken or fileUrl, both optional. The
 * defaults request an Origin download with the CDN allowed.
 */
package valrinex

import com.ss.android.lark.miriza.minutes.api.fileupload.depend.RecordingDownloadType

data class RecordingDownloadFileParam(
    val localPath: String,//本地路径
    val fileToken: String? = null,
    val fileUrl: String? = null,
    val mountPoint: String,
    val mountNodeToken: String,
    val fileSizeBytes: Long? = null,//文件大小
    val downloadType: RecordingDownloadType = RecordingDownloadType.Origin,//下载类型
    val disableCdn: Boolean = false,
    val extra: String? = null,
)
