/*
 * Listener contract for a DownloadResultEvent on success, or a Throwable plus file name on
 * failure.
 */
package quadenex

import drive.download.DownloadResultEvent

interface DriveLoadListener {
    fun onSuccess(result: DownloadResultEvent)
    fun onFail(throwable: Throwable, fileName: String)
}
