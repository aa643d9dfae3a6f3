/*
 * Contract for a schedulable preload task: a Runnable ordered by priority, carrying trigger,
 * interrupt and clean condition sets, a ready state, an optional cache listener and an optional
 * statistics callback. PreloadTask implements most of it, and TaskRequest.prepareTask fills in the
 * conditions, params, delay and interruptability.
 */
package preload.task

import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.preload.v2.condition.ConditionSet

/**
 * <p>
 * 代表一个预加载任务
 */
interface PreloadTaskApi<P, T> : Runnable, Comparable<PreloadTaskApi<*, *>> {
    var priority: Int

    /**
     * 声明任务自身可以提供的数据与类型
     */
    fun execute(params: P, source: Any?): T?

    /**
     * 是否可中断
     * @return true 可中断的, 负责非中断的
     */
    var isInterruptable: Boolean

    /**
     * 任务完成时调用, 通知统计回调与监听者
     */
    fun onComplete()

    /**
     * 准备任务
     */
    fun prepare(params: P, callback: IGetDataCallback<*>?)

    /**
     * 存储任务参数
     */
    fun setParams(params: P)

    fun setDataCallback(callback: IGetDataCallback<*>?)

    /**
     * PreloadTask leaves setWeight, getBiz and getStatus abstract, so each concrete task supplies
     * them.
     */
    fun setWeight(weight: Int)

    /**
     * 返回 [Biz], 标识所属业务
     */
    fun getBiz(): Biz

    /**
     * 返回标识任务的 TaskId
     */
    val taskId: String

    /**
     * 延迟执行的时间
     */
    var delay: Long

    /**
     * 返回状态
     */
    fun getStatus(): Int

    var triggerConditions: ConditionSet
    var interruptConditions: ConditionSet
    var cleanConditions: ConditionSet

    /**
     * 提供准备就绪状态
     */
    val readyState: ReadyState

    /**
     * 设置监听者用于进行缓存操作
     */
    fun setListener(listener: PreloadListener?)

    /**
     * 设置任务执行的统计回调
     */
    fun setCallback(callback: TaskCallback?)

    var isInterrupted: Boolean

    /**
     * PreloadTask passes the tag count as size to onTaskStart and onExecuted, and 1 to onCacheHit
     * and onCacheCheck.
     */
    interface TaskCallback {
        fun onFinish(api: PreloadTaskApi<*, *>?)
        fun onExecuted(api: PreloadTaskApi<*, *>?, size: Int, params: Map<String, Any?>?)
        fun onTaskStart(api: PreloadTaskApi<*, *>?, size: Int)
        fun onCacheHit(api: PreloadTaskApi<*, *>?, size: Int, params: Map<String, Any?>?)

        /**
         * 每个 tag 检查缓存后调用一次, [hit] 标识是否命中
         */
        fun onCacheCheck(api: PreloadTaskApi<*, *>?, size: Int, hit: Boolean, params: Map<String, Any?>?)
    }
}
