/*
 * Base preload task that loads data through subclass hooks and reports timing and per-tag cache
 * statistics. run takes its parameter from a value condition in triggerConditions or else from the
 * stored params, then dispatchResult times loadData and records the tags through the listener's
 * putCache. A later execute checks each tag against the listener, reports checks and first hits,
 * and returns handle's result. Calls on a null listener or callback are skipped.
 */
package preload.task

import android.os.SystemClock
import com.norriren.framework.callback.IGetDataCallback
import com.norriren.framework.utils.RandomStrings
import com.ss.android.lark.preload.v2.condition.ConditionSet

/**
 * <p>
 *     预加载任务
 *
 * @param P 任务参数类型
 * @param T 任务返回类型 声明任务自身可以提供的数据类型
 */
abstract class PreloadTask<P, T> : PreloadTaskApi<P, T> {
    override var isInterrupted: Boolean = false
    /**
     * Used by run only when triggerConditions yield no value condition.
     */
    private var params: P? = null
    private var dataCallback: IGetDataCallback<*>? = null

    private var callback: PreloadTaskApi.TaskCallback? = null
    /**
     * Written by dispatchResult; execute measures first_hit_interval from it, so before any
     * dispatch that interval is the time since boot.
     */
    private var startTime: Long = 0
    override var delay: Long = 0
    // 监听者, 用于缓存的 put 与命中检查
    private var listener: PreloadListener? = null

    /**
     * Unchecked cast: a condition value of the wrong type is not caught here, and with neither a
     * value nor params, null reaches dispatchResult.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // 优先使用触发条件提供的参数
        dispatchResult((triggerConditions.findValueCondition()?.value ?: getParams()) as P)
    }

    override var triggerConditions = ConditionSet()
    override var interruptConditions = ConditionSet()
    override var cleanConditions = ConditionSet()

    override val taskId: String = RandomStrings.randomString(8)
    override var priority = 10

    /**
     * 该任务是否可中断
     */
    override var isInterruptable: Boolean = true

    override val readyState: ReadyState = ReadyState(true)

    override fun setListener(listener: PreloadListener?) {
        this.listener = listener
    }

    override fun onComplete() {
        getCallback()?.onFinish(this)
        notifyFinished()
    }

    open fun notifyFinished() {
        getListener()?.onTaskDone(this)
    }

    open fun getListener(): PreloadListener? = listener

    override fun setCallback(callback: PreloadTaskApi.TaskCallback?) {
        this.callback = callback
    }

    protected fun getStartTime(): Long = startTime

    open fun getParams(): P? = params

    open fun getCallback(): PreloadTaskApi.TaskCallback? = callback

    protected fun setStartTime(mStartTime: Long) {
        startTime = mStartTime
    }

    override fun setParams(params: P) {
        this.params = params
    }

    override fun setDataCallback(callback: IGetDataCallback<*>?) {
        this.dataCallback = callback
    }

    /**
     * Loads directly, skipping the timing, cache recording and callbacks that dispatchResult
     * performs; the callback argument is not stored.
     */
    override fun prepare(params: P, callback: IGetDataCallback<*>?) {
        loadData(params)
    }

    /**
     * 对象本身的排序规则, 此处是根据 级别 [priority] 判断
     */
    override fun compareTo(other: PreloadTaskApi<*, *>): Int {
        // Ascending by priority: priority 5 against 10 gives -5, so the lower number sorts first.
        return priority - other.priority
    }

    /**
     * 逐个 tag 检查缓存命中情况并回调统计, 然后由 [handle] 返回数据
     *
     * @param params 任务参数
     * @param source 由外部调用者提供
     */
    override fun execute(params: P, source: Any?): T? {
        val tags: Set<String> = getTags(params)
        val cacheTags = HashSet<String>()
        for (tag in tags) {
            // Each tag is checked alone in a one-element set; a missing listener counts as a miss.
            cacheTags.clear()
            cacheTags.add(tag)
            val isHit = getListener()?.isHit(this, cacheTags)
            getCallback()?.onCacheCheck(this, 1, isHit ?: false, mapOf("source_type" to ""))
            val isRecentlyHit = getListener()?.isRecentlyHit(this, cacheTags)
            // A hit is reported as a cache hit only when the listener says it was not already
            // recently hit.
            if (isHit == true && isRecentlyHit != true) {
                getCallback()?.onCacheHit(
                    this,
                    1,
                    mapOf(
                        "source_type" to "",
                        "first_hit_interval" to SystemClock.elapsedRealtime() - startTime
                    )
                )
            }
        }
        return handle(params, source)
    }

    open fun getTags(params: P): Set<String> {
        val tags = HashSet<String>()
        tags.add(this.javaClass.simpleName)
        return tags
    }

    /**
     * 任务执行入口方法, 由 [run] 调用
     */
    open fun dispatchResult(result: P) {
        val tags = getTags(result)
        // Stamped before onTaskStart so executeTime covers both loadData and putCache; if loadData
        // throws, neither putCache nor onExecuted runs.
        startTime = SystemClock.elapsedRealtime()
        getCallback()?.onTaskStart(this, tags.size)
        this.loadData(result)
        getListener()?.putCache(this, tags)
        getCallback()?.onExecuted(this, tags.size, mapOf("executeTime" to SystemClock.elapsedRealtime() - startTime))
    }

    /**
     * 真正的数据加载工作由子类实现
     */
    abstract fun loadData(params: P)

    /**
     * 由子类实现, 提供 [execute] 的返回值
     */
    abstract fun handle(result: P, source: Any?): T
}
