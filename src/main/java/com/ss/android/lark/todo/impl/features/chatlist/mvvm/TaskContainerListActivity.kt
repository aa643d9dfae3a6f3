/*
 * Reads the task list's guid from its starting intent in onCreate and shows an empty frame.
 * Callers put the guid under EXTRA_TASK_CONTAINER_GUID and find the class through the companion
 * object.
 */
package com.ss.android.lark.todo.impl.features.chatlist.mvvm

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** The page of one task list (task container), named by its guid in the intent. */
class TaskContainerListActivity : AppCompatActivity() {
    /** The guid of the task list shown. */
    var taskContainerGuid: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves the guid null.
        taskContainerGuid = intent.getStringExtra(EXTRA_TASK_CONTAINER_GUID)
        // The content is an empty FrameLayout with nothing added to it.
        setContentView(FrameLayout(this))
    }

    companion object {
        const val EXTRA_TASK_CONTAINER_GUID = "task_container_guid"

        @JvmStatic
        fun activityClass(): Class<TaskContainerListActivity> = TaskContainerListActivity::class.java

        /**
         * Returns the same class as activityClass, for callers that use either name.
         */
        @JvmStatic
        fun getActivityClass(): Class<TaskContainerListActivity> = activityClass()
    }
}
