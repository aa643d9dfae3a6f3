/*
 * Describes one playlist entry and exports it either as a JSONObject or as a HashMap of
 * Serializable values, using the same nine keys in both. Null strings become empty strings in both
 * exports, so every key is written unless an exception intervenes. Each export catches any
 * exception and logs it under TAG. It then returns what it has built so far, so callers can
 * receive a partial result instead of an error.
 */
package tts.lynx.params

import log3.BearLogger
import org.json.JSONObject
import im.message.meta.putToHashMap
import java.io.Serializable

class TtsPlayListItemParams {

    // wiki token, 无则空字符串
    var token: String? = null

    // 标题
    var title: String? = null

    // 作者
    var owner: String? = null

    // 图标信息
    var iconInfo: String? = null

    // 音频总时长，单位秒
    var totalSeconds: Float = 0F

    // 当前播放时长，单位秒
    var currentSeconds: Float = 0F

    // 是否可播放
    var enable: Boolean = false

    // 是否高亮播放
    var highlight: Boolean = false

    // 是否播放中
    var playing: Boolean = false

    fun toJson(): JSONObject {
        return JSONObject().also {
            // A non-finite totalSeconds or currentSeconds makes putOpt throw a JSONException. The
            // keys written before that point stay in the returned object.
            try {
                it.putOpt("token", token ?: "")
                it.putOpt("title", title ?: "")
                it.putOpt("owner", owner ?: "")
                it.putOpt("iconInfo", iconInfo ?: "")
                it.putOpt("totalSeconds", totalSeconds)
                it.putOpt("currentSeconds", currentSeconds)
                it.putOpt("enable", enable)
                it.putOpt("highlight", highlight)
                it.putOpt("playing", playing)
            } catch (e: Exception) {
                BearLogger.errorTaggedWithThrowable(TAG, "TtsLynxPlayListItemParams-toJson, error:", e)
            }
        }
    }

    fun toMap(): HashMap<String, Serializable> {
        val map = hashMapOf<String, Serializable>()
        try {
            map.putToHashMap("token", token ?: "")
            map.putToHashMap("title", title ?: "")
            map.putToHashMap("owner", owner ?: "")
            map.putToHashMap("iconInfo", iconInfo ?: "")
            map.putToHashMap("totalSeconds", totalSeconds)
            map.putToHashMap("currentSeconds", currentSeconds)
            map.putToHashMap("enable", enable)
            map.putToHashMap("highlight", highlight)
            map.putToHashMap("playing", playing)
        } catch (e: Exception) {
            BearLogger.errorTaggedWithThrowable(TAG, "TtsLynxPlayListItemParams-toMap, error:", e)
        }
        return map
    }

    companion object {
        /**
         * Tag used for the error logs of both exports.
         */
        private const val TAG = "TtsLynxPlayListItemParams"
    }
}
