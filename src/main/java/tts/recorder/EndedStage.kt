/*
 * Marks the end of playback; recording it sends a stage report in TtsPlayRecorder.
 */
package tts.recorder

class EndedStage: TtsStage()
