/*
 * Each entry is a reason for a load.
 */
package com.bytedance.ee.bear.tts

/** Why audio is loaded: a plain play, a tone switch or a seek backward. */
enum class TtsLoadScene {
    PLAY,
    SWITCH_TONE,
    SEEK_BACKWARD,
}
