/*
 * Ties together the source, media type, business context, policy and metadata of one upload,
 * listing all five through getObjects.
 */
package upload.model

import com.valreria.evdanix.upload.sdk.api.model.UploadMediaType
import params.ParamsBase

class UploadRequest(
    val source: BriraRaStateProvider,
    val mediaType: UploadMediaType,
    val bizContext: UploadBizContext,
    val policy: UploadPolicy,
    val metadata: UploadMetadata
) : ParamsBase() {
    override fun getObjects(): Array<Any?> = arrayOf(
        source, mediaType, bizContext, policy, metadata
    )
}
