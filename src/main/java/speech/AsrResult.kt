/*
 * Outcome of a task, keyed by taskId: a success holds the content text and a nullable logId, while
 * a failure holds the record path and a nullable error code.
 */
package speech

sealed class AsrResult(open val taskId: String) {
    data class AsrSuccess(
        override val taskId: String,
        val content: String,
        val duration: Long,
        val vid: String,
        val logId: String?
    ) : AsrResult(taskId)

    data class AsrFailure(
        override val taskId: String,
        val recordPath: String,
        val duration: Long,
        val errorCode: Int?
    ) : AsrResult(taskId)
}
