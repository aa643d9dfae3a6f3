/*
 * Only getTaskKey and execute must be implemented; the rest default to no dependencies, a failure
 * that stops the flow, and a rollback that does nothing.
 */
package com.ss.android.lark.passportc.task

import f57.ExecuteContext
import f57.TaskKey
import f57.TaskResult
import io.reactivex.Observable

/**
 * Marks a start task that runs when a user comes online (after sign-in or a user switch): its key,
 * the tasks it runs after, its execution and its undoing when the flow fails.
 */
interface OnlineTask {
    fun getTaskKey(): TaskKey

    /**
     * Returns a new empty list on each call, so adding to the returned list changes nothing the
     * task keeps.
     */
    fun dependencies(): MutableList<TaskKey> = mutableListOf()

    /** Whether the flow may go on when this task fails. */
    fun isSkippable(): Boolean = false

    fun execute(context: ExecuteContext): Observable<TaskResult>

    fun rollback(context: ExecuteContext) {}
}
