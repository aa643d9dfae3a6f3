/*
 * Marks the player as prepared; it separates prepare cost from play cost.
 */
package tts.recorder

class PreparedStage: TtsStage()
