package com.bytedance.ee.bear.tts.m3u8

/**
 * A document's TTS playlist (m3u8) as the server describes it: the summed duration of the segments
 * and the first segment's offset once every segment is known, and the server's predicted and real
 * durations (all in ms).
 */
data class TtsM3U8Bean(
    val isSegmentComplete: Boolean = false,
    val segmentFirstOffsetMs: Long = 0L,
    val segmentSumDurationMs: Long = 0L,
    val isServerComplete: Boolean = false,
    val serverRealDurationMs: Long = 0L,
    val serverPredictDurationMs: Long = 0L,
)
