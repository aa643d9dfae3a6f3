/*
 * Predicate over a TtsResult, registered through the controller's addResultListener.
 */
package tts.playlist

import com.bytedance.ee.bear.tts.TtsResult

interface TtsResultFilter {

    fun accept(result: TtsResult): Boolean
}
