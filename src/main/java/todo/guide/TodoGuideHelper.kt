/*
 * Shows the task guide toast at most once, remembering this through a boolean flag in the task
 * storage repo.
 */
package todo.guide

import android.content.Context
import app.task.storage.TaskStorage

object TodoGuideHelper {
    fun hasShownGuide() : Boolean{
        val taskRepo = TaskStorage.getRepo()
        return taskRepo.getBoolean("key_todo_guide_dialog", false)
    }

    fun showGuideOnce(context: Context) {
        if(!hasShownGuide()) {
            TodoGuideToast(context).showTimed()
            val taskRepo = TaskStorage.getRepo()
            // The flag is set only after the toast is shown, so every later call skips it.
            taskRepo.putBoolean("key_todo_guide_dialog", true)
        }
    }
}
