/*
 * Adapts an Android Handler to TaskPoster. Tasks run on the handler's thread, and their names are
 * ignored.
 */
package util.executor

import android.os.Handler
import app.bridge22.TaskPoster

/**
 * handler 执行器
 */
class HandlerExecutor(private val handler: Handler) : TaskPoster {
    override fun postTask(taskName: String, runnable: Runnable) {
        handler.post(runnable)
    }
}
