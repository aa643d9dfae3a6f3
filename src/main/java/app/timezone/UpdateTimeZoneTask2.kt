/*
 * Supplies the time zone update's task flow key as one shared TaskKey2; the class itself holds no
 * state.
 */
package app.timezone

import flowtask.TaskKey2

/**
 * The start task for the update of the user's time zone. Other tasks' providers order themselves against it by its key
 * ("update_time_zone") in the task flow.
 */
class UpdateTimeZoneTask2 {
    companion object {
        private val KEY = TaskKey2("update_time_zone")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
