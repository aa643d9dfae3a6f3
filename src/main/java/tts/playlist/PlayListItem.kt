/*
 * Contract exposing one player's controller and its validity.
 */
package tts.playlist

/** The TTS player instance: its playlist controller, and whether it has become invalid. */
interface PlayListItem {
    fun isInvalid(): Boolean

    fun getController(): TtsController
}
