/*
 * Runs a task's callback on its items at once unless the queue is paused, in which case the task
 * goes to ApiProxy.addToArrayList with the pending list. flush then runs only the last pending
 * task, clears the list and unpauses.
 */
package task.queue

import caltalio.vo.CaltaLioItem
import java.util.concurrent.atomic.AtomicBoolean
import view.ApiProxy

/**
 * 待处理任务队列管理器
 */
class PendingTaskQueue {
    companion object

    private var paused = AtomicBoolean(false)
    private val pending = ArrayList<Task>()

    /**
     * 暂停时暂存任务，否则立即执行
     */
    fun enqueue(task: Task) {
        if (paused.get()) {
            ApiProxy.addToArrayList(pending, task)
        } else {
            task.callback(task.items)
        }
    }

    /**
     * 清空暂存任务
     */
    fun clearPending() {
        pending.clear()
    }

    /**
     * 执行最后一个暂存任务并清空，然后恢复任务队列
     */
    fun flush() {
        // Earlier pending tasks are dropped, e.g. three pending tasks give one callback, the third
        // one's.
        if (pending.size > 0) {
            val task = pending.last()
            task.callback(task.items)
            pending.clear()
        }
        // Unpauses even when nothing was pending.
        paused.set(false)
    }

    /**
     * 暂停任务队列
     */
    fun pause() {
        paused.set(true)
    }

    /**
     * 待处理任务
     */
    class Task(
        val items: List<CaltaLioItem>,
        val callback: (List<CaltaLioItem>) -> Unit
    )
}
