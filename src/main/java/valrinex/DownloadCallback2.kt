/*
 * Receives the result of a download: success with an event report, or an error code and message.
 */
package valrinex

interface DownloadCallback2 {
    fun onDownloadSuccess(recordingEventReport: RecordingEventReport)
    fun onDownloadProgress(downloadError: DownloadError)
    fun onError(code: Int, msg: String)
}
