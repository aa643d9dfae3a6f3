package com.valreria.audio.quality

/** The result of checking a recording's audio quality. */
enum class AudioCheckerResult {
    PASSED,
    SNR_FAILED,
    WER_FAILED,
    INIT_CONFIG_ERROR,
    INIT_METRIC_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    AUDIO_RECORD_SILENCED,
}
