/*
 * Holds a playback token and position in seconds and turns both into a JSON object.
 */
package tts.lynx.params

import org.json.JSONObject

class PlaybackProgress {
    private var token: String? = null
    var currentSeconds: Float = 0.0f

    fun setToken(token: String?) {
        this.token = token
    }

    fun toJson(): JSONObject {

        val jsonObject = JSONObject()
        // putOpt leaves the key out while token is null.
        jsonObject.putOpt("token", token)
        jsonObject.putOpt("currentSeconds", currentSeconds)
        return jsonObject
    }
}
