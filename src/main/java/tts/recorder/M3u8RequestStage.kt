/*
 * An already-closed stage whose duration equals the given request time, e.g. 350 gives 350.
 */
package tts.recorder

class M3u8RequestStage(private val timeConsuming: Long): TtsStage() {
    init {
        start()
        end()
        setEndTime(startTime + timeConsuming)
    }
}
