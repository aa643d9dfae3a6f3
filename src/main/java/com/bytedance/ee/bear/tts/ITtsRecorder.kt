/*
 * One instance per document's playback, called at init, on each play result and progress, when a
 * player view shows, and at destroy.
 */
package com.bytedance.ee.bear.tts

/**
 * Records one document's TTS playback (init, timbre and m3u8 requests, the views shown) for
 * reporting.
 */
interface ITtsRecorder {
    fun onInit()

    fun onPlayResult(result: TtsResult, time: Long)

    fun onPlayProgress(result: TtsResult, timeConsuming: Long)

    fun showView(type: ETtsViewType)

    fun onDestroy()

    /** Where the player is shown. */
    enum class ETtsViewType {
        // The player's display forms reported by showView.
        MODAL_PLAYER,
        FULLSCREEN_PLAYER,
        PLAYLIST,
        FLOAT,
    }
}
