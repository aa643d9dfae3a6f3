/*
 * Holds the cover display settings (animation type, title colour and title size) and exports them
 * as a JSONObject or as a map of Serializable values. The two exports differ only for a null
 * titleColor: the JSON leaves that key out, and the map stores an empty string.
 */
package tts.lynx.params

import org.json.JSONException
import org.json.JSONObject
import im.message.meta.putToHashMap
import java.io.Serializable

class TtsCoverParams {

    // 动画类型
    var animationType: Int = 0

    // 标题颜色
    var titleColor: String? = null

    // 标题大小
    var titleFontSize: Int = 0

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().also {
            it.putOpt("animationType", animationType)
            it.putOpt("titleColor", titleColor)
            it.putOpt("titleFontSize", titleFontSize)
        }
    }

    fun toMap(): HashMap<String, Serializable> {
        val map = hashMapOf<String, Serializable>()
        map.putToHashMap("animationType", animationType)
        // The empty-string fallback keeps the titleColor key present in the map even when no
        // colour is set.
        map.putToHashMap("titleColor", titleColor ?: "")
        map.putToHashMap("titleFontSize", titleFontSize)
        return map
    }

    override fun toString(): String {
        return "TtsLynxPlayerCoverParams@${hashCode()}{" +
                "animationId: $animationType, " +
                "textColor: $titleColor, " +
                "fontSize: $titleFontSize}"
    }

    companion object
}
