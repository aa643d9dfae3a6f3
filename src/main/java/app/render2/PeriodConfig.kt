package app.render2

import com.google.gson.annotations.SerializedName

/** How long, in milliseconds, someone who spoke stays in the video list with the camera off. */
class PeriodConfig(
    @SerializedName("period")
    val period: Long = 5000L,
)
