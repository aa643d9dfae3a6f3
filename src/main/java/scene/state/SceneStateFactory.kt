/*
 * Builds a SceneState either from an AudioRequest, by wrapping its getParams() result in
 * RequestParams2, or directly from a RequestParams2. Both paths end in build, which runs six
 * getter functions over the same params. JvmName lets Java call these top-level functions as
 * static methods of SceneStateFactory.
 */
@file:JvmName("SceneStateFactory")

package scene.state

import app.config8.RequestParams2
import app.config8.getAsrConfig
import app.config8.getClientInfo
import app.config8.getSceneHangupConfig
import app.config8.getSessionConfig
import app.config8.getSessionSettings
import app.config8.getTtsConfig
import com.valreria.im.service.audio.AudioRequest

/**
 * Assembles a [SceneState] from the parameters carried by [session].
 */
fun createFromSession(
    session: AudioRequest,
): SceneState = build(RequestParams2(session.getParams()))

/**
 * Assembles a [SceneState] from the given parameters.
 */
fun build(
    params: RequestParams2,
): SceneState {
    // The named arguments are written in a different order from the constructor's parameters;
    // Kotlin evaluates them in the written order, so getAsrConfig runs first.
    return SceneState(
        asrConfig          = getAsrConfig(params),
        commonConfig       = getClientInfo(params),
        sessionConfig      = getSessionConfig(params),
        sessionSettings    = getSessionSettings(params),
        ttsConfig          = getTtsConfig(params),
        hangupConfig       = getSceneHangupConfig(params),
    )
}
