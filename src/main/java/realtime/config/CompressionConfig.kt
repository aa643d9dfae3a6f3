/*
 * Carries a compression size and an on/off flag read from JSON, which default to zero and false.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class CompressionConfig(
    @SerializedName("compression_size") private val zipSize: Int = 0,
    @SerializedName("compression_enabled") private val compression_enabled: Boolean = false,
) : ParamsBase() {
    /**
     * Returns the size first, then the flag, matching constructor order.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(zipSize, compression_enabled)
    }
}
