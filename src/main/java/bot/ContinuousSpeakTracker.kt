package bot

import org.json.JSONObject

/** Whether the user is in a continuous voice conversation with the bot, as events report it. */
object ContinuousSpeakTracker {
    @Volatile
    var isContinuousSpeaking: Boolean = false

    /** Adds "is_continuous_speak" (1 or 0) to [params] and gives them back. */
    @JvmStatic
    fun appendParams(params: JSONObject): JSONObject = params.put("is_continuous_speak", if (isContinuousSpeaking) 1 else 0)
}
