/*
 * Runs the upload for configs it can handle, using the given resource id and auth payload. It
 * reports progress through a suspending callback and returns the engine result.
 */
package upload.engine

import upload.model.UploadRequest
import upload.model.UploadRequestConfig

/**
 * 上传执行器抽象。
 */
interface UploadExecutor {
    suspend fun runUpload(
        resourceId: String,
        request: UploadRequest,
        config: UploadRequestConfig,
        authPayload: UploadAuthPayload,
        onProgress: suspend (Int) -> Unit
    ): EngineUploadResult

    fun canHandle(config: UploadRequestConfig): Boolean
}
