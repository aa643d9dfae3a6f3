/*
 * Holds one shared TaskKey2, so every call to taskKey returns the same key object.
 */
package com.ss.android.lark.integrator.passport.assembly

import flowtask.TaskKey2

/**
 * The start task for the update of the device id after sign-in. Other tasks' providers order themselves against it by its key
 * ("update_device_id") in the task flow.
 */
class UpdateDeviceIdTask {
    companion object {
        private val KEY = TaskKey2("update_device_id")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
