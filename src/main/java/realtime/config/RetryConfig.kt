/*
 * Gson-mapped retry settings: enabled, timeout 0, and five intervals 300 to 1500 by default; not a
 * ParamsBase.
 */
package realtime.config

import com.google.gson.annotations.SerializedName

class RetryConfig (
        @SerializedName("enable") val enable: Boolean = true,
        @SerializedName("retry_ping_pong_timeout") val retryPingPongTimeout: Int = 0,
        @SerializedName("retry_interval") val retryInterval: IntArray = intArrayOf(300, 600, 900, 1200, 1500),
)
