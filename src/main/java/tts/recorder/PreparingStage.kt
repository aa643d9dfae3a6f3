/*
 * Marks the player as preparing; total cost starts here, and it enables the playing report.
 */
package tts.recorder

class PreparingStage: TtsStage()
