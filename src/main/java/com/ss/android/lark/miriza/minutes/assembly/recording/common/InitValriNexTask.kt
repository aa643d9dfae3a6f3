/*
 * Holds only the task's key, which is made once and shared, so every call to taskKey returns the
 * same instance.
 */
package com.ss.android.lark.miriza.minutes.assembly.recording.common

import flowtask.TaskKey2

/**
 * The start task for the minutes recording's set-up. Other tasks' providers order themselves against it by its key
 * ("init_valri_nex") in the task flow.
 */
class InitValriNexTask {
    companion object {
        private val KEY = TaskKey2("init_valri_nex")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
