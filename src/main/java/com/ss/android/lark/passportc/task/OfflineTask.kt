/*
 * Declares the two members a sign-out task must supply, neither with a default: the key the flow
 * knows it by and the Observable that reports its result.
 */
package com.ss.android.lark.passportc.task

import io.reactivex.Observable
import taskflow.ExecuteContext
import taskflow.TaskKey2
import taskflow.TaskResult

/**
 * A task that runs when a user goes offline (sign-out or the start of a user switch), to
 * release what the session held: its key in the task flow, and its execution, which ends with
 * the task's result.
 */
interface OfflineTask {
    fun key(): TaskKey2

    fun execute(context: ExecuteContext): Observable<TaskResult>
}
