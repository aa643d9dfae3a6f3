/*
 * Collects executors, auth checkers, post steps and engine configurers. Each with-call returns a
 * builder for chaining, and build produces the UploadSdk.
 */
package upload.engine

import upload2.UploadSdk

/**
 * 上传 SDK 构造器，可添加 route / auth / post 步骤及引擎配置。
 */
interface UploadRequestBuilder {
    fun withRoute(executor: UploadExecutor): UploadRequestBuilder
    fun withAuthChecker(checker: AuthModeChecker): UploadRequestBuilder
    fun withPostStep(step: PostUploadStep): UploadRequestBuilder
    fun withEngineConfigurer(configurer: EngineConfigurer): UploadRequestBuilder
    fun build(): UploadSdk
}
