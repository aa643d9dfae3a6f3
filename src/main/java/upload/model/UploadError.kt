/*
 * Failure of an upload stage, with code, message, retry flag and optional cause.
 */
package upload.model

import com.valreria.evdanix.upload.sdk.api.model.UploadStage

data class UploadError(
    val stage: UploadStage,
    val code: String,
    val message: String,
    val retryable: Boolean,
    val cause: Throwable?
)
