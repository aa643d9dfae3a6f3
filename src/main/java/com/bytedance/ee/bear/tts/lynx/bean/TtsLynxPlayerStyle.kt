/*
 * Value is the string sent to the page.
 */
package com.bytedance.ee.bear.tts.lynx.bean

/** How the TTS player page is shown; value is what the page is sent. */
enum class TtsLynxPlayerStyle(val value: String) {
    FULLSCREEN("fullscreen"),
}
