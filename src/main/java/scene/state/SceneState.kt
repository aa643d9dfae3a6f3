/*
 * Bundles six configuration objects into one read-only ParamsBase subclass and exposes them
 * through getObjects.
 */
package scene.state

import app.config8.AudioConfig
import app.config8.CommonConfig
import app.config8.ConnectConfig
import app.config8.SceneHangupConfig
import app.config8.SessionConfig
import app.config8.TtsConfig2
import model.ParamsBase

/**
 * Holds the configuration groups of a scene.
 */
class SceneState(
    val commonConfig: ConnectConfig,
    val sessionConfig: SessionConfig,
    val sessionSettings: TtsConfig2,
    val ttsConfig: AudioConfig,
    val asrConfig: CommonConfig,
    private val hangupConfig: SceneHangupConfig,
) : ParamsBase() {
    /**
     * Returns all six fields in constructor order, including the private hangupConfig, which no
     * other member of this class exposes; add any new field here too.
     */
    override fun getObjects(): Array<Any?> = arrayOf(
        commonConfig,
        sessionConfig,
        sessionSettings,
        ttsConfig,
        asrConfig,
        hangupConfig,
    )
}
