/*
 * A post-upload step that applies only to configs it accepts. It returns a context, so steps can
 * chain.
 */
package upload.engine

import upload.model.UploadRequestConfig

/**
 * 上传完成后的处理步骤。
 */
interface PostUploadStep {
    suspend fun runPostUpload(context: PostUploadContext): PostUploadContext
    fun accepts(config: UploadRequestConfig): Boolean
}
