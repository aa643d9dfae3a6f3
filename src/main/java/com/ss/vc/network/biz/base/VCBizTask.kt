/*
 * Fans each push out to its listeners: onPush schedules one runnable that calls every registered
 * listener, in order, with the same payload.
 */
package com.ss.vc.network.biz.base

import com.ss.vc.base.platform.Symbol
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A push task of the meeting modules: each payload ([DATA]) the server pushes under the task's source
 * is handed, on the task's [TaskScheduler], to every listener of the task.
 */
abstract class VCBizTask<DATA>(private val scheduler: TaskScheduler) {

    /** Runs the work of a push task (on the thread it stands for). */
    fun interface TaskScheduler {
        fun schedule(task: Runnable)
    }

    /**
     * The list is copy-on-write, so listeners may add or remove themselves during delivery.
     * Removal needs the same function instance that was added.
     */
    private val listeners = CopyOnWriteArrayList<(DATA) -> Unit>()

    /** The symbol the task's pushes are sent under. */
    abstract fun getTaskSource(): Symbol?

    fun addListener(listener: (DATA) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (DATA) -> Unit) {
        listeners.remove(listener)
    }

    /** Hands a pushed payload to the listeners, on the task's scheduler. */
    fun onPush(data: DATA) {
        // The list is read when the runnable runs, not at push time, so a listener added in
        // between still gets this payload.
        scheduler.schedule { listeners.forEach { it(data) } }
    }
}
