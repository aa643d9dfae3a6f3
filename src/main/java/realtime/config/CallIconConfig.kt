/*
 * Holds two switches read from JSON for the continuous-speak call icon, one for the main bot and
 * one for multiple bots, and both are off by default.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class CallIconConfig(
    @SerializedName("enable_main_bot_continuous_speak_call_icon")
    val enableMainBotCallIcon: Boolean = false,
    @SerializedName("enable_multi_bot_continuous_speak_call_icon")
    val enableMultiBotCallIcon: Boolean = false
) : ParamsBase() {

    /**
     * Returns both flags, with the main bot flag first.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(enableMainBotCallIcon, enableMultiBotCallIcon)
    }
}
