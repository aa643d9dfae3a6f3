/*
 * Gson model of a box given by two corner points, plus an optional class and score.
 */
package question.detection

import com.google.gson.annotations.SerializedName

data class HorizontalBox(
    @SerializedName("topLeft")
    val topLeft: Point2? = null,
    @SerializedName("bottomRight")
    val bottomRight: Point2? = null,
    @SerializedName("class")
    val `class`: Int? = null,
    @SerializedName("score")
    val score: Double? = null
)
