/*
 * Callback contract with one method for a FileInfoV1Puller result and one for errors.
 */
package quadenex

import com.bytedance.ee.bear.drive.loader.download.platform.api.drive.FileInfoV1Puller

interface DriveFileInfoCallback {
    fun onResult(result: FileInfoV1Puller.Result)
    fun onError(throwable: Throwable)
}
