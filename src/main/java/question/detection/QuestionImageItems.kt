/*
 * Wraps a list of strings that Gson reads from an "items" key.
 */
package question.detection

import com.google.gson.annotations.SerializedName

data class QuestionImageItems(
    @SerializedName("items")
    val items: List<String>? = null
)
