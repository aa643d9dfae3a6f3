/*
 * Describes one scene's panel for Gson: a scene name plus two groups of item configs, any of which
 * may be null.
 */
package share.panel.config

import com.google.gson.annotations.SerializedName

data class SharePanelConfig(
    @SerializedName("scene")
    val scene: String? = "",
    @SerializedName("first_group_sort_type")
    val firstGroupSortType: List<ShareItemConfig>? = null,

    @SerializedName("second_group_sort_type")
    val secondGroupSortType: List<ShareItemConfig>? = null,
)
