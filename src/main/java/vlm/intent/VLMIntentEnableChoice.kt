/*
 * Maps the homework_correction JSON key through Gson, and the value stays null when the key is
 * absent.
 */
package vlm.intent

import com.google.gson.annotations.SerializedName

data class VLMIntentEnableChoice(
    @SerializedName("homework_correction")
    val homeworkCorrection: Boolean? = null
)
