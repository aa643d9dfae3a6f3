/*
 * A single volatile flag that update replaces whole, so a read on any thread sees the latest value
 * set.
 */
package audio.settings

/**
 * The audio and video settings that the settings server hands on; a switch is off until it has
 * been set from there.
 */
object FentaNexSettings {
    @Volatile
    private var videoFpsTraceEnabled = false

    fun update(videoFpsTraceEnabled: Boolean) {
        this.videoFpsTraceEnabled = videoFpsTraceEnabled
    }

    fun isVideoFpsTraceEnabled(): Boolean = videoFpsTraceEnabled
}
