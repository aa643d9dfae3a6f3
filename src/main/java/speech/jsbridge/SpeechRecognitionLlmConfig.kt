/*
 * Gson-mapped holder for the single useLLM flag given to the stop call.
 */
package speech.jsbridge

import com.google.gson.annotations.SerializedName

class SpeechRecognitionLlmConfig {
    @SerializedName("useLLM")
    var useLLM: Boolean? = null
        private set
}
