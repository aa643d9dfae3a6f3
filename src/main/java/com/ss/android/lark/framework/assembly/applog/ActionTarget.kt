/*
 * Stateless: the companion builds the key once, and taskKey always returns that instance, callable
 * from Java as a static method.
 */
package com.ss.android.lark.framework.assembly.applog

import flowtask.TaskKey2

/**
 * The start task for the app log's set-up for the signed-in user. Other tasks' providers order themselves against it by its key
 * ("applog_init") in the task flow.
 */
class ActionTarget {
    companion object {
        private val KEY = TaskKey2("applog_init")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
