/*
 * Bundles the request, route config, engine result, optional resource id and string attributes
 * that each post-upload step receives.
 */
package upload.engine

import upload.model.UploadRequest
import upload.model.UploadRequestConfig

data class PostUploadContext(
    val request: UploadRequest,
    val route: UploadRequestConfig,
    val engineResult: EngineUploadResult,
    val resourceId: String?,
    val attributes: Map<String, String>
)
