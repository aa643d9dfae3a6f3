package preload.task

/**
 * <p>
 * 提供默认的监听回调
 */
interface PreloadListener {
    /**
     * 任务请求完成之后的回调
     */
    fun onTaskDone(task: PreloadTaskApi<*, *>?): Boolean

    /**
     * 是否缓存命中
     */
    fun isHit(task: PreloadTaskApi<*, *>?, tags: Collection<Any?>?): Boolean

    /**
     * 缓存是否最近被命中过
     */
    fun isRecentlyHit(task: PreloadTaskApi<*, *>?, tags: Collection<Any?>?): Boolean

    /**
     * 把 [task] 缓存起来, 使用 [tag] 标识
     */
    fun putCache(task: PreloadTaskApi<*, *>?, tags: Collection<Any>, tag: String? = null): Boolean
}
