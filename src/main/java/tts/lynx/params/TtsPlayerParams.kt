/*
 * Carries the full player state: document fields, timing, buffered range, cover, speaker, size,
 * style, playing state and speed. It exports this state as a JSONObject or as a HashMap of
 * Serializable values. Both exports nest loadedRange and coverInfo, flatten size into top-level
 * width and height, and send style and playingState through their value fields. As with the
 * playlist item, any failure is logged under TAG and the partly built result is returned.
 */
package tts.lynx.params

import com.bytedance.ee.bear.tts.lynx.bean.TtsLynxPlayerStyle
import com.bytedance.ee.bear.tts.lynx.bean.TtsLynxPlayingState
import log3.BearLogger
import org.json.JSONObject
import im.message.meta.putToHashMap
import java.io.Serializable

class TtsPlayerParams {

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

    // 当前已缓冲的音频区间，单位秒
    var loadedRange: Pair<Float, Float>? = null

    // 当前播放时长，单位秒
    var currentSeconds: Float = 0F

    var coverInfo: TtsCoverParams? = null

    // speakerId, 发音人Id
    var speakerId: String? = null

    // 播放器size
    var size: LynxSize? = null

    // 播放器样式 默认全屏
    var style: TtsLynxPlayerStyle = TtsLynxPlayerStyle.FULLSCREEN

    // 播放器状态
    var playingState: TtsLynxPlayingState = TtsLynxPlayingState.NOT_PLAYING

    // 当前播放速度
    var speed: Float = 1F

    fun toJson(): JSONObject {
        return JSONObject().also {
            try {
                it.putOpt("token", token ?: "")
                it.putOpt("title", title ?: "")
                it.putOpt("owner", owner ?: "")
                it.putOpt("iconInfo", iconInfo ?: "")
                it.putOpt("totalSeconds", totalSeconds)
                // A null loadedRange yields a start and end of integer 0. A range of 3.5F to 12F
                // gives a start of 3.5 and an end of 12.
                it.putOpt("loadedRange", JSONObject().also { range ->
                    range.putOpt("start", loadedRange?.first ?: 0)
                    range.putOpt("end", loadedRange?.second ?: 0)
                })
                it.putOpt("currentSeconds", currentSeconds)
                it.putOpt("style", style.value)
                it.putOpt("playingState", playingState.value)
                it.putOpt("speed", speed)
                // putOpt drops null values, so a missing cover or speakerId leaves those keys out
                // of the JSON. toMap writes an empty map and an empty string for them instead.
                it.putOpt("coverInfo", coverInfo?.toJson())
                it.putOpt("speakerId", speakerId)
                // Width and height appear only when size is set; neither export falls back to zero
                // for them.
                size?.also { lynxSize ->
                    it.putOpt("width", lynxSize.width)
                    it.putOpt("height", lynxSize.height)
                }
            } catch (e: Exception) {
                BearLogger.errorTaggedWithThrowable(TAG, "TtsLynxPlayerParams-toJson, error:", e)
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
            // Uses the same zero fallback as the JSON range, built as a nested HashMap.
            map.putToHashMap("loadedRange", hashMapOf(
                "start" to (loadedRange?.first ?: 0),
                "end" to (loadedRange?.second ?: 0)
            ))
            map.putToHashMap("currentSeconds", currentSeconds)
            map.putToHashMap("style", style.value)
            map.putToHashMap("playingState", playingState.value)
            map.putToHashMap("speed", speed)
            map.putToHashMap("coverInfo", coverInfo?.toMap() ?: hashMapOf<String, Serializable>())
            map.putToHashMap("speakerId", speakerId ?: "")
            size?.also {
                map.putToHashMap("width", it.width)
                map.putToHashMap("height", it.height)
            }
        } catch (e: Exception) {
            BearLogger.errorTaggedWithThrowable(TAG, "TtsLynxPlayerParams-toMap, error:", e)
        }
        return map
    }

    companion object {
        /**
         * Tag for the error logs of both exports.
         */
        private const val TAG = "TtsLynxPlayerParams"
    }
}
