/*
 * Splits a voice request's params into typed config groups. Each getter reads one fixed key
 * through RequestParams2.group and wraps the result. The wrapper classes add nothing to
 * SceneConfigGroup, so they differ only in type, and a caller reading a group works with its JSON
 * values directly.
 */
package app.config8

import model.ParamsBase
import org.json.JSONObject

/*
 * The config groups of a voice scene, each read from its own key of the request's params; a group
 * the params lack is empty.
 */

/** A voice request's params: a JSON object of config groups. */
class RequestParams2(val json: JSONObject) {
    /** The group under [key], a copy; empty when absent or not an object. */
    fun group(key: String): JSONObject = JSONObject((json.optJSONObject(key) ?: JSONObject()).toString())
}

/** One config group: its values, compared by their JSON text. */
abstract class SceneConfigGroup(val values: JSONObject) : ParamsBase() {
    /**
     * The JSON text follows the order keys were put in, so two groups with the same entries in
     * another order give different text.
     */
    override fun getObjects(): Array<Any?> = arrayOf(values.toString())
}

/** The client's info (app, device, version) the connection is opened with. */
class ConnectConfig(values: JSONObject) : SceneConfigGroup(values)

/** The session's config. */
class SessionConfig(values: JSONObject) : SceneConfigGroup(values)

/** The session's settings. */
class TtsConfig2(values: JSONObject) : SceneConfigGroup(values)

/** The speech synthesis config. */
class AudioConfig(values: JSONObject) : SceneConfigGroup(values)

/** The speech recognition config. */
class CommonConfig(values: JSONObject) : SceneConfigGroup(values)

/** When the scene hangs up (its timeouts and end words). */
class SceneHangupConfig(values: JSONObject) : SceneConfigGroup(values)

/**
 * A value under client_info that is not an object, such as a string, yields an empty group here,
 * just as a missing key does.
 */
fun getClientInfo(params: RequestParams2): ConnectConfig = ConnectConfig(params.group("client_info"))

fun getSessionConfig(params: RequestParams2): SessionConfig = SessionConfig(params.group("session_config"))

fun getSessionSettings(params: RequestParams2): TtsConfig2 = TtsConfig2(params.group("session_settings"))

fun getTtsConfig(params: RequestParams2): AudioConfig = AudioConfig(params.group("tts_config"))

fun getAsrConfig(params: RequestParams2): CommonConfig = CommonConfig(params.group("asr_config"))

fun getSceneHangupConfig(params: RequestParams2): SceneHangupConfig = SceneHangupConfig(params.group("scene_hangup_config"))
