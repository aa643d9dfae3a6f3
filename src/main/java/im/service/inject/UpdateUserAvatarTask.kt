/*
 * Gives the avatar-update task one shared key for the flow.
 */
package im.service.inject

import flowtask.TaskKey2

/**
 * The start task for the update of the signed-in user's avatar. Other tasks' providers order themselves against it by its key
 * ("update_user_avatar") in the task flow.
 */
class UpdateUserAvatarTask {
    companion object {
        /**
         * Built once, so every taskKey call answers the same instance.
         */
        private val KEY = TaskKey2("update_user_avatar")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
