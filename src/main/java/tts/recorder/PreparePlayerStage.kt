/*
 * Marks the start of player setup; prepare cost runs from here to PreparedStage.
 */
package tts.recorder

class PreparePlayerStage: TtsStage()
