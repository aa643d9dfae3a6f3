/*
 * Has no instance state; the companion makes its key once, and taskKey, static for Java, always
 * hands back that same object.
 */
package com.ss.android.lark.framework.assembly.setting

import flowtask.TaskKey2

/**
 * The start task for the update of the device's settings. Other tasks' providers order themselves against it by its key
 * ("update_device_setting") in the task flow.
 */
class UpdateDeviceSettingTask {
    companion object {
        private val KEY = TaskKey2("update_device_setting")

        @JvmStatic
        fun taskKey(): TaskKey2 = KEY
    }
}
