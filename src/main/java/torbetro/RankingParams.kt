/*
 * Holds ranking tuning values that Gson reads by their serialized names, with each field starting
 * at a default, such as durationMax at 3600.0 from 60 × 60.
 */
package torbetro

import com.google.gson.annotations.SerializedName

class RankingParams {
    @SerializedName("duration")
    val duration: Double = 1.0

    @SerializedName("timeDecay")
    val timeDecay: Double = 1.0

    @SerializedName("gamma")
    val gamma: Double = 1.0

    @SerializedName("timeLambda")
    val timeLambda: Double = 0.05

    @SerializedName("durationMax")
    val durationMax: Double = 60.0 * 60.0

    @SerializedName("clicksMax")
    val clicksMax: Double = 10.0
}
