/*
 * Gson-mapped pair of display flags, both false by default, given to ParamsBase by getObjects as
 * useBlackStyle then enableTtsPlayAnimation.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class PlayStyleConfig(
    @SerializedName("use_black_style") val useBlackStyle: Boolean = false,
    @SerializedName("enable_tts_play_animation") val enableTtsPlayAnimation:Boolean = false,
) : ParamsBase() {

    override fun getObjects(): Array<Any> {
        return arrayOf(useBlackStyle, enableTtsPlayAnimation)
    }
}
