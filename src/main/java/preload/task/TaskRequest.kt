/*
 * Collects a task and its settings, then prepareTask writes them onto that same task object and
 * returns it. Builder gathers the fields and calls prepareTask in build, so callers receive the
 * configured task, not the request.
 */
package preload.task

import app.counter.InterruptCounter
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.preload.v2.condition.ConditionSet
import priority.BizFrequencyPriority
import priority.BizNamePriority
import priority.PreloadHitRatePriority

/**
 * <p>
 * 封装请求参数, 该类会对外提供配置
 */
data class TaskRequest(
    val task: PreloadTaskApi<*, *>,
    val triggerConditions: ConditionSet?,
    val interruptConditions: ConditionSet?,
    val cleanConditions: ConditionSet?,
    val params: Any?,
    var callback: IGetDataCallback<*>?,
    var delayInMills: Long,
    var interruptable: Boolean
) {
    fun prepareTask(): PreloadTaskApi<*, *> {
        // The unchecked cast lets any params value be stored on the task; a type mismatch is not
        // caught here.
        @Suppress("UNCHECKED_CAST")
        val rawTask = task as PreloadTaskApi<Any?, Any?>
        // The caller's trigger set, or a new one, always gains the three priority conditions.
        rawTask.triggerConditions = (triggerConditions ?: ConditionSet())
            .add(BizFrequencyPriority())
            .add(BizNamePriority())
            .add(PreloadHitRatePriority())
        rawTask.isInterruptable = interruptable
        // Only interruptible tasks get InterruptCounter; a non-interruptible task gets an empty
        // set, and any interrupt conditions supplied are dropped.
        if (interruptable) {
            rawTask.interruptConditions = (interruptConditions ?: ConditionSet())
                .add(InterruptCounter())
        } else {
            rawTask.interruptConditions = ConditionSet()
        }
        // Clean conditions get no extra entries.
        rawTask.cleanConditions = (cleanConditions ?: ConditionSet())
        rawTask.setDataCallback(callback)
        rawTask.setParams(params)
        rawTask.delay = delayInMills
        // The returned object is the task passed in, not a copy.
        return rawTask
    }

    class Builder {
        /**
         * build throws UninitializedPropertyAccessException if withTask was never called.
         */
        lateinit var task: PreloadTaskApi<*, *>

        fun withTask(task: PreloadTaskApi<*, *>): Builder {
            this.task = task
            return this
        }

        private var triggerConditions: ConditionSet? = null

        fun setTriggerConditions(triggerConditions: ConditionSet?): Builder {
            this.triggerConditions = triggerConditions
            return this
        }

        private var interruptConditions: ConditionSet? = null

        private var cleanConditions: ConditionSet? = null

        private var params: Any? = null

        fun setParams(params: Any?): Builder {
            this.params = params
            return this
        }

        private var callback: IGetDataCallback<*>? = null

        private var delay: Long = 0

        fun setDelay(delay: Long): Builder {
            this.delay = delay
            return this
        }

        /**
         * 是否可中断
         */
        private var interruptable: Boolean = true

        fun setInterruptable(interruptable: Boolean): Builder {
            this.interruptable = interruptable
            return this
        }

        /**
         * Each build call reconfigures and returns the single task held, so building twice mutates
         * the same instance.
         */
        fun build(): PreloadTaskApi<*, *> {
            return TaskRequest(
                task,
                triggerConditions,
                interruptConditions,
                cleanConditions,
                params,
                callback,
                delay,
                interruptable
            ).prepareTask()
        }
    }
}
