/*
 * Gson-serialized pair of a nullable state string and an integer duration.
 */
package trace.frontier

import com.google.gson.annotations.SerializedName

data class FrontierLifeTraceInfo(

    @SerializedName("state")
    val state: String? = "",

    @SerializedName("duration")
    val duration: Int = 0
) {
    companion object
}
