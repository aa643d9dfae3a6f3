/*
 * Controls retrying after a timeout, and by default is enabled with one retry and a maximum
 * duration of 25000 read from time_out_duration.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class TimeoutRetryConfig(
    @SerializedName("enable") val enable: Boolean = true,
    @SerializedName("retry_time") val retryTime: Int = 1,
    @SerializedName("time_out_duration") val maxTimeOutDuration: Int = 25000
) : ParamsBase() {

    /**
     * Returns enable, then retryTime, then maxTimeOutDuration.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(enable, retryTime, maxTimeOutDuration)
    }
}
