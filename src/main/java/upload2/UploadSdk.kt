/*
 * Declares a factory that turns each upload request into an upload task.
 */
package upload2

import upload.model.UploadRequest

interface UploadSdk {
    fun create(request: UploadRequest): UploadTask
}
