/*
 * Gives the user-switch task one shared key for the flow.
 */
package im.service.inject

import flowtask.TaskKey2

/**
 * The start task for the switch to the signed-in user. Other tasks' providers order themselves against it by its key
 * ("switch_user") in the task flow.
 */
class SwitchUserTask {
    companion object {
        /**
         * Built once, so every taskKey call answers the same instance.
         */
        private val KEY = TaskKey2("switch_user")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
