/*
 * Marks a player error; recording it sets the reported result to error.
 */
package tts.recorder

class ErrorStage: TtsStage()
