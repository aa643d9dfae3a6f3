/*
 * Sets network retry values from JSON, with defaults of one retry, 8 * 1000 = 8000 for
 * connectTimeout and 10 * 1000 = 10000 for timeout.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class NetworkRetryConfig(
    @SerializedName("count") val count: Int = 1,
    @SerializedName("connectTimeout") val connectTimeout: Int = 8 * 1000,
    @SerializedName("timeout") val timeout: Int = 10 * 1000
) : ParamsBase() {

    /**
     * Returns count, then connectTimeout, then timeout.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(count, connectTimeout, timeout)
    }
}
