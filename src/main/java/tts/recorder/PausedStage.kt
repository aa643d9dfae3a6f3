/*
 * Marks a pause; it ends the playing stage, so paused time is not counted as play time.
 */
package tts.recorder

class PausedStage: TtsStage()
