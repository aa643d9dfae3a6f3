/*
 * Marks the player as idle or stopped; no report depends on it.
 */
package tts.recorder

class IdleStage: TtsStage()
