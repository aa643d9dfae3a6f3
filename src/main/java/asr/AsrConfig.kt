package asr

/** The speech recognition config a voice session starts with: the audio's sample rate and format, and extra params (JSON). */
data class AsrConfig(
    val sampleRate: Int = 16000,
    val format: String = "pcm",
    val extraParams: String = "{}",
)
