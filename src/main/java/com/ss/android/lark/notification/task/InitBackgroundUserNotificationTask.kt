/*
 * Holds only the task's key, created once so every taskKey() call returns the same object.
 */
package com.ss.android.lark.notification.task

import flowtask.TaskKey2

/**
 * The start task for the notifications of background (not current) users. Other tasks' providers order themselves against it by its key
 * ("init_background_user_notification") in the task flow.
 */
class InitBackgroundUserNotificationTask {
    companion object {
        private val KEY = TaskKey2("init_background_user_notification")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
