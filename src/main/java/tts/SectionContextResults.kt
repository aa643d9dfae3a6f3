/*
 * Gson model holding an optional language parameter object under the JSON key lang.
 */
package tts

import app.lang.params.SentenceLangParams
import com.google.gson.annotations.SerializedName

data class SectionContextResults(
    @SerializedName("lang")
    val lang: SentenceLangParams? = null
)
