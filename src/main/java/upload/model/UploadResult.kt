/*
 * Upload outcome: task id, remote key, optional ids and media meta, route config, trace snapshot.
 */
package upload.model

data class UploadResult(
    val taskId: String,
    val remoteKey: String,
    val resourceId: String?,
    val mediaMeta: UploadedMediaMeta?,
    val route: UploadRequestConfig,
    val traceSnapshot: MetricEvent?
)
