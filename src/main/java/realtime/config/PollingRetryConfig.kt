/*
 * Configures polling with retries from JSON, with defaults of five retries 500 apart and a polling
 * interval of 300000.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class PollingRetryConfig(
    @SerializedName("retryCount") val retryCount: Int = 5,
    @SerializedName("retryInterval") val retryInterval: Int = 500,
    @SerializedName("pollingIntervalTime") val pollingIntervalTime: Int = 300000
) : ParamsBase() {

    /**
     * Returns retryCount, then retryInterval, then pollingIntervalTime.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(retryCount, retryInterval, pollingIntervalTime)
    }
}
