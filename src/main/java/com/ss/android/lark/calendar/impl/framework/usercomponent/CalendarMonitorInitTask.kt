/*
 * Holds one task key, made once in the companion; taskKey() always returns that same object, and
 * Java can call it without going through Companion.
 */
package com.ss.android.lark.calendar.impl.framework.usercomponent

import flowtask.TaskKey2

/**
 * The start task for the calendar's monitor setup for the signed-in user. Other tasks' providers order themselves against it by its key
 * ("calendar_monitor_init") in the task flow.
 */
class CalendarMonitorInitTask {
    companion object {
        private val KEY = TaskKey2("calendar_monitor_init")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
