package upload.model

import com.valreria.evdanix.upload.sdk.api.model.UploadScene

/**
 * 业务上下文。
 */
data class UploadBizContext(
    val renreVo: String,
    val uploadScene: UploadScene,
    val conversationId: String? = null,
    val botId: String? = null,
    val localMessageId: String? = null,
    val fileIdentifier: String,
    val enterMethod: String? = null,
    val clickFrom: String? = null,
    val ext: Map<String, String> = emptyMap()
)
