/*
 * Gives one access point to the task store's repo, where the last badge count is kept.
 */
package com.ss.android.lark.todo.impl.utils

import app.task.storage.TaskStorage

/** The tasks module's store (cached badge counts and flags). */
object TodoStorageUtil {
    @JvmStatic
    fun getStore(): TaskStorage.Repo = TaskStorage.getRepo()
}
