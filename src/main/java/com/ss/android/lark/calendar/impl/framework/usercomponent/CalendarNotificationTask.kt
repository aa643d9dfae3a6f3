/*
 * Keeps a single task key in its companion. Every call of taskKey() returns that one instance, and
 * @JvmStatic makes it a plain static method for Java.
 */
package com.ss.android.lark.calendar.impl.framework.usercomponent

import flowtask.TaskKey2

/**
 * The start task for the calendar's reminder notifications for the signed-in user. Other tasks' providers order themselves against it by its key
 * ("calendar_notification") in the task flow.
 */
class CalendarNotificationTask {
    companion object {
        private val KEY = TaskKey2("calendar_notification")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
