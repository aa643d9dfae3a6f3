/*
 * Every list defaults to empty, so an implementer overrides only the relations it has, and one
 * that overrides nothing adds no ordering.
 */
package com.ss.android.lark.passportc.task

import taskflow.TaskKey2

/**
 * How a start task orders itself against the others in the sign-in/sign-out task flow, by their
 * keys: tasks it cannot run without, tasks it waits for only when they are in the flow, tasks it
 * runs before and tasks it runs after.
 */
interface TaskDependencies {
    fun getRequired(): List<TaskKey2> = emptyList()

    fun getOptional(): List<TaskKey2> = emptyList()

    fun getBefore(): List<TaskKey2> = emptyList()

    fun getAfter(): List<TaskKey2> = emptyList()
}
