/*
 * Exposes one TaskKey2, made once in the companion and handed out by taskKey, so every caller
 * shares the same key instance.
 */
package com.ss.android.lark.passportc.ffi

import flowtask.TaskKey2

/**
 * The start task for the shared (KMP) passport layer's sign-out. Other tasks' providers order themselves against it by its key
 * ("kmp_offline") in the task flow.
 */
class KmpOfflineTask {
    companion object {
        private val KEY = TaskKey2("kmp_offline")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
