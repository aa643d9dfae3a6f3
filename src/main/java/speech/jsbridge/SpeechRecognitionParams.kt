/*
 * Gson-mapped request for starting speech recognition: credentials, endpoint, silence and sentence
 * limits, audio saving and the LLM flag. Setters are private, so values come only from
 * deserialization, which writes the fields by reflection. Keys absent from the JSON stay null.
 */
package speech.jsbridge

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SpeechRecognitionParams {

    /**
     * Kept as a raw JsonObject, so its inner keys are not typed here.
     */
    @SerializedName("requestParam")
    var requestParam: JsonObject? = null
        private set

    @SerializedName("appToken")
    var appToken: String? = null
        private set

    @SerializedName("appId")
    var appId: String? = null
        private set

    @SerializedName("appKey")
    var appKey: String? = null
        private set

    @SerializedName("resourceId")
    var resourceId: String? = null
        private set

    @SerializedName("domain")
    var domain: String? = null
        private set

    @SerializedName("path")
    var path: String? = null
        private set

    @SerializedName("sosSilenceTimeout")
    var sosSilenceTimeout: Int? = null
        private set

    @SerializedName("eosSilenceTimeout")
    var eosSilenceTimeout: Int? = null
        private set

    @SerializedName("sentenceMaxSeconds")
    var sentenceMaxSeconds: Int? = null
        private set

    @SerializedName("saveAudioToFile")
    var saveAudioToFile: Boolean? = null
        private set

    /**
     * This uses the same JSON key as SpeechRecognitionLlmConfig.
     */
    @SerializedName("useLLM")
    var useLLM: Boolean? = null
        private set
}
