/*
 * Holds only the task's key, with no instance state or behavior.
 */
package com.ss.android.lark.chat.component.task

import flowtask.TaskKey2

/**
 * The start task for the chat module's record of the signed-in user as a chatter. Other tasks' providers order themselves against it by its key
 * ("set_login_chatter") in the task flow.
 */
class SetLoginChatterTask {
    companion object {
        /**
         * Created once, so taskKey returns the same TaskKey2 instance on every call.
         */
        private val KEY = TaskKey2("set_login_chatter")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
