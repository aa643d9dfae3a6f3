/*
 * Marks recorder init; onInit appends it directly and skips the repeat check.
 */
package tts.recorder

class InitStage: TtsStage()
