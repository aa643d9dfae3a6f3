/*
 * Receives the result of an upload: success, progress updates, or an error code and message.
 */
package valrinex

interface UploadCallback2 {
    fun onUploadSuccess(result: RecordingUploadResult)
    fun onUploadProgress(progress: RecordingProgress2)
    /**
     * code：错误码；msg：错误信息
     */
    fun onError(code: Int, msg: String)
}
