package com.ss.android.lark.split.window.impl

import android.app.Activity
import java.lang.ref.WeakReference

/** The activities shown in split windows, by task id, and the task of the second window. */
object SplitWindowStackManager {
    private val stack = LinkedHashMap<Int, WeakReference<Activity>>()
    private var secondaryTaskId = -1

    @JvmStatic
    @Synchronized
    fun addActivityToStack(activity: Activity) {
        stack[activity.taskId] = WeakReference(activity)
        secondaryTaskId = activity.taskId
    }

    @JvmStatic
    @Synchronized
    fun getSecondaryTaskId(): Int = secondaryTaskId

    @JvmStatic
    @Synchronized
    fun getActivityByTaskId(taskId: Int): Activity? = stack[taskId]?.get()

    /** Forgets the task [taskId] and every split window task opened after it. */
    @JvmStatic
    @Synchronized
    fun removeActivityFromStack(taskId: Int) {
        val ids = stack.keys.toList()
        val from = ids.indexOf(taskId)
        if (from >= 0) ids.drop(from).forEach { stack.remove(it) }
        secondaryTaskId = stack.keys.lastOrNull() ?: -1
    }
}
