/*
 * Marks playing or buffering; the durations of these stages add up to the reported play time.
 */
package tts.recorder

class PlayingStage: TtsStage()
