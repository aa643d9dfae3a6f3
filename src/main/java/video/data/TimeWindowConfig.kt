/*
 * Describes a switchable window with start and end values, mapped by Gson from enable, start_time
 * and end_time, and returned in that order by getObjects.
 */
package video.data

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class TimeWindowConfig(
    @SerializedName("enable")
    private val enable: Boolean = true,
    @SerializedName("start_time")
    private val startTime: Long = 1771243200L,
    @SerializedName("end_time")
    private val endTime: Long = 1771264800L
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(enable, startTime, endTime)
    }
}
