/*
 * Gson-mapped noise suppression settings; getObjects hands enable, snrThreshold and cutoffLength
 * to ParamsBase in that order.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import com.valreria.common.apphost.AppHost
import params.ParamsBase

class NoiseSuppressConfig(

    @SerializedName("enable") val enable: Boolean = true,

    @SerializedName("snr_threshold") val snrThreshold: Float = if (AppHost.isOversea()) {
        0.0f
    } else {
        15.0f
    },

    @SerializedName("cutoff_length") val cutoffLength: Float = 0.3f,
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(enable, snrThreshold, cutoffLength)
    }
}
