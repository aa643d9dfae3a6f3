/*
 * Carries only a task key: one TaskKey2, made once in the companion and returned unchanged by
 * every taskKey call.
 */
package com.ss.android.lark.endpoint.security.detection.factor

import flowtask.TaskKey2

/**
 * The start task for the endpoint security's detection reporting. Other tasks' providers order themselves against it by its key
 * ("security_report_init") in the task flow.
 */
class ReportInitTask {
    companion object {
        private val KEY = TaskKey2("security_report_init")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
