/*
 * Holds no state of its own: the companion creates the key once, taskKey always returns that same
 * instance, and @JvmStatic lets Java call it on the class.
 */
package com.ss.android.lark.feed.app.refactor.controller.userswitch

import flowtask.TaskKey2

/**
 * The start task for the feed's context for the user switched to. Other tasks' providers order themselves against it by its key
 * ("feed_user_switch_context_init") in the task flow.
 */
class UserSwitchContextInitTask {
    companion object {
        private val KEY = TaskKey2("feed_user_switch_context_init")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
