/*
 * Holds call feature flags read through Gson keys. Video, screen share and menu default to on only
 * when AppHost.isOversea() is false; the new call icon defaults to off.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import com.valreria.common.apphost.AppHost
import params.ParamsBase

/**
 * Every parameter has a default, so a key missing from the JSON keeps the default value shown
 * here.
 */
class CallFeatureConfig(
    @SerializedName("is_video_enable")
    val isVideoEnable: Boolean = !AppHost.isOversea(),
    @SerializedName("is_screen_share_enable")
    val isScreenShareEnable: Boolean = !AppHost.isOversea(),
    @SerializedName("is_menu_enable")
    val isMenuEnable: Boolean = !AppHost.isOversea(),
    @SerializedName("is_new_call_icon_enable")
    val isNewCallIconEnable: Boolean = false,
) : ParamsBase() {
    // Values the base class uses for equality and hashing
    override fun getObjects(): Array<Any> =
        arrayOf(isVideoEnable, isScreenShareEnable, isMenuEnable, isNewCallIconEnable)
}
