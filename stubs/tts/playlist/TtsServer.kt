// Stand-in for the documents' TTS server (the voices, the m3u8 audio of a document, the TTS feature
// switches): no TTS server is reachable here, so no feature is on and every load of a document's
// audio ends with a failure that says so.
package tts.playlist

import com.bytedance.ee.bear.tts.TtsLoadScene
import com.bytedance.ee.bear.tts.TtsResult

object TtsServer {
    const val UNREACHABLE = "no TTS server is reachable"

    /** The feature switches the server turns on. */
    fun features(): Set<String> = emptySet()

    /** Loads a document's audio for [scene]; returns the result and, on success, its duration in ms. */
    fun load(docToken: String, scene: TtsLoadScene, toneId: String?): Pair<TtsResult, Long> =
        TtsResult(TtsResult.Code.FAILED, UNREACHABLE) to 0L
}
