/*
 * Gson maps channel_type and share_type from JSON, while the @Transient UI config and trace map
 * are skipped by serialization.
 */
package share.panel.config

import com.google.gson.annotations.SerializedName

data class ShareItemConfig(
    @SerializedName("channel_type")
    val channelType: String? = null,
    @SerializedName("share_type")
    val shareType: String? = null,
    @Transient
    var shareItemUIConfig: ShareItemUIConfig? = null,
    @Transient
    val traceMap: Map<String, String> = mutableMapOf(),
)
