package slides.elvolia

import com.google.gson.annotations.SerializedName

/**
 * Slides 业务特有的配置
 */
data class SlidesMobConfig(
    @SerializedName("presentation_id")
    val presentationId: String? = null,

    @SerializedName("resource_id")
    val resourceId: String? = null,

    @SerializedName("resource_type")
    val resourceType: Int? = null,

    @SerializedName("artifact_meta_id")
    val artifactMetaId: String? = null,

    @SerializedName("artifact_type")
    val artifactType: Int? = null,

    @SerializedName("elvolia_task_id")
    val elvoLiaTaskId: String? = null,

    @SerializedName("message_id")
    val messageId: String? = null
)
