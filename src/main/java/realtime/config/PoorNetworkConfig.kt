/*
 * Gson-mapped poor-network settings: two flags defaulting to false and a ratio defaulting to 1.0f,
 * returned by getObjects in declaration order.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class PoorNetworkConfig (
        @SerializedName("enable_all") val enableAll: Boolean = false,
        @SerializedName("enable_poor_network") val enablePoorNetwork: Boolean = false,
        @SerializedName("ratio") val ratio: Float = 1.0f,
        ):ParamsBase(){
    override fun getObjects(): Array<Any> {
        return arrayOf(enableAll, enablePoorNetwork, ratio)
    }
}
