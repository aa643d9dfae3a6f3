/*
 * Lets callers adjust engine settings on the builder before build runs.
 */
package upload.engine

/**
 * 在构造器阶段允许调用方补充引擎配置。
 */
interface EngineConfigurer {
    fun configure(builder: UploadRequestBuilder)
}
