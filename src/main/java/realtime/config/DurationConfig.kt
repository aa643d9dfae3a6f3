/*
 * Gson-mapped enable flag and duration, defaulting to false and 5 * 60 = 300; getObjects passes
 * both to ParamsBase in that order.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class DurationConfig(
        @SerializedName("enable") val enable : Boolean = false,
        @SerializedName("duration") val duration: Long = 5 * 60
):ParamsBase(){
    override fun getObjects(): Array<Any> {
        return arrayOf(enable,duration)
    }
}
