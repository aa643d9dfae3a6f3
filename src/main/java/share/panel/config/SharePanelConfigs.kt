/*
 * Wraps the scene_list JSON array as a nullable list of per-scene panel configs.
 */
package share.panel.config

import com.google.gson.annotations.SerializedName

data class SharePanelConfigs(
    @SerializedName("scene_list")
    val sceneList: List<SharePanelConfig>? = null,
)
