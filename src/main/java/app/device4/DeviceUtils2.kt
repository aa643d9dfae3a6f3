package app.device4

/**
 * The device's media switches that the meeting's models read. The receiver pipeline (the audio
 * processing on the receiving side) is on unless the settings turn it off; with it on the grid
 * subscribes its streams under the pipeline's resolutions.
 */
object DeviceUtils2 {
    @Volatile
    private var audioProcessing = true

    @JvmStatic
    fun isAudioProcessingEnabled(): Boolean = audioProcessing

    @JvmStatic
    fun setAudioProcessingEnabled(enabled: Boolean) {
        audioProcessing = enabled
    }
}
