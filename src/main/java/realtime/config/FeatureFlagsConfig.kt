/*
 * Groups five UI switches mapped from JSON keys for the new title bar, the thinking status, the
 * flashlight, the floating video subtitle and a scroll-to-bottom button, and each is off by
 * default.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class FeatureFlagsConfig(
    @SerializedName("new_title_bar")
    private val newTitleBar: Boolean = false,
    @SerializedName("show_thinking_status")
    private val showThinkingStatus: Boolean = false,
    @SerializedName("use_flashlight")
    private val useFlashlight: Boolean = false,
    @SerializedName("float_video_subtitle")
    private val floatVideoSubtitle: Boolean = false,
    @SerializedName("scroll_to_bottom_btn")
    private val scrollToBottomBtn: Boolean = false
) : ParamsBase() {
    /**
     * Returns the five flags in constructor order, so a new flag must also be added here to appear
     * in this array.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(newTitleBar, showThinkingStatus, useFlashlight, floatVideoSubtitle, scrollToBottomBtn)
    }
}
