package video.model

import com.zenlafen.react.bridge.ReadableMap

/**
 * Configuration for a player instance
 */
class PlayerConfig {
    // Common config
    var looping: Boolean = false
    var autoPlay: Boolean = false
    var minSpeed: Float = -1f
    var speed: Float = 1f
    var qualityLevel: String = "auto"
    var retryCount: Int = 2
    var bufferLevel: Int = 2
    var timeoutMs: Int = 167

    // Additional options (optional)
    var options: ReadableMap? = null

    // Headers (optional)
    var headers: Map<String, String>? = null

    companion object {
        /**
         * Returns a new instance on every call, so each VideoItem owns its config and changes to
         * one never reach another.
         */
        fun create(): PlayerConfig = PlayerConfig()
    }
}
