/*
 * Carries an engine upload's remote key and its optional media metadata.
 */
package upload.engine

import upload.model.UploadedMediaMeta

data class EngineUploadResult(
    val remoteKey: String,
    val mediaMeta: UploadedMediaMeta?
)
