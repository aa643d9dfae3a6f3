/*
 * Holds one nullable Double, default 8.0, which Gson maps from
 * enable_style_panel_animate_cpu_score_for_android.
 */
package video.data

import com.google.gson.annotations.SerializedName

data class VideoStyleAnimConfig(
    @SerializedName("enable_style_panel_animate_cpu_score_for_android")
    val enableAnimScore: Double? = 8.0
) {
    companion object
}
