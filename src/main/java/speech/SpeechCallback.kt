/*
 * Receives a task's events; implementers must supply onTaskStart and onTaskId, and every other
 * method defaults to a no-op.
 */
package speech

interface SpeechCallback {
    fun onTaskStart(taskId: String)
    fun onTaskId(taskId: String)
    fun onProgress(pcmDuration: Int) {}
    fun onSegment(segIndex: Int, vappend: String) {}
    fun onResult(result: String) {}
    fun onAudio(buffer: ByteArray?) {}
}
