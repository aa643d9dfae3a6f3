/*
 * Keeps a single TaskKey2 in its companion; taskKey returns that same instance on every call, and
 * Java callers reach it as a static method.
 */
package com.ss.android.lark.passportc.ffi

import flowtask.TaskKey2

/**
 * The start task for the shared (KMP) passport layer's sign-in. Other tasks' providers order themselves against it by its key
 * ("kmp_online") in the task flow.
 */
class KmpOnlineTask {
    companion object {
        private val KEY = TaskKey2("kmp_online")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
