/*
 * Implementers must supply onError; onBegin and onEnd default to no-ops.
 */
package speech

interface SpeechStateListener {
    fun onBegin() {}
    fun onEnd() {}
    fun onError()
}
