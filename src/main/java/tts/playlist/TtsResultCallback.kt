/*
 * Receives the TtsResult handed back by loading and playback calls.
 */
package tts.playlist

import com.bytedance.ee.bear.tts.TtsResult

interface TtsResultCallback {
    fun onTtsResult(item: TtsResult)
}
