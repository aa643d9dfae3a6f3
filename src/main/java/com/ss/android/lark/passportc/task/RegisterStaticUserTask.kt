/*
 * One TaskKey2 is created with the companion and returned by taskKey every time, so every
 * comparison against it sees the same instance.
 */
package com.ss.android.lark.passportc.task

import flowtask.TaskKey2

/**
 * The start task for the registration of the signed-in user as the static current user. Other tasks' providers order themselves against it by its key
 * ("register_static_user") in the task flow.
 */
class RegisterStaticUserTask {
    companion object {
        private val KEY = TaskKey2("register_static_user")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
