/*
 * Contract for uploading and downloading recording files. Results reach the caller through
 * UploadCallback2 or DownloadCallback2, and uploadFile and downloadFile each return a String.
 */
package valrinex

import com.ss.android.lark.miriza.api.base.IMiriZaProtocol

interface ValriNexService : IMiriZaProtocol {
    /**
     * 文件上传接口
     */
    fun uploadFile(param: RecordingUploadFileParam, callback: UploadCallback2): String

    /**
     * 判断文件是否已缓存接口
     */
    fun isFileCached(fileToken: String): Boolean

    /**
     * Continues an upload identified by uploadCode and reports to the callback given here.
     */
    fun resumeUpload(uploadCode: String, callback: UploadCallback2): Boolean

    /**
     * 根据token取消下载
     */
    fun cancelDownload(token: String): Boolean

    fun downloadFile(param: RecordingDownloadFileParam, callback: DownloadCallback2): String
}
