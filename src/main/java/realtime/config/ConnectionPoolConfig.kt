/*
 * Describes a connection pool read from JSON, which is enabled by default with a pool size of
 * four.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class ConnectionPoolConfig(
    @SerializedName("enable") private val enable: Boolean = true,
    @SerializedName("pool_size") private val poolSize: Int = 4
) : ParamsBase() {

    /**
     * Returns enable first, then pool size.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(enable, poolSize)
    }
}
