/*
 * The value strings are what the page receives.
 */
package com.bytedance.ee.bear.tts.lynx.bean

/** The playing state the TTS player page shows; value is what the page is sent. */
enum class TtsLynxPlayingState(val value: String) {
    NOT_PLAYING("not_playing"),
    LOADING("loading"),
    PLAYING("playing"),
}
