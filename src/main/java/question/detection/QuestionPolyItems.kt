/*
 * Wraps a list of QuestionPoly values that Gson reads from an "items" key.
 */
package question.detection

import com.google.gson.annotations.SerializedName

data class QuestionPolyItems(
    @SerializedName("items")
    val items: List<QuestionPoly>? = null
)
