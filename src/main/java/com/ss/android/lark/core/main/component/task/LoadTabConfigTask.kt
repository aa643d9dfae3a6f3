/*
 * Holds nothing but its task key: one TaskKey2, built once in the companion and returned by every
 * taskKey call.
 */
package com.ss.android.lark.core.main.component.task

import flowtask.TaskKey2

/**
 * The start task for the loading of the main page's tab configuration. Other tasks' providers order themselves against it by its key
 * ("load_tab_config") in the task flow.
 */
class LoadTabConfigTask {
    companion object {
        private val KEY = TaskKey2("load_tab_config")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
