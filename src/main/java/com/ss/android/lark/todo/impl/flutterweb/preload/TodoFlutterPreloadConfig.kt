/*
 * Preloads the task pages' web views once, in the order of pages.
 */
package com.ss.android.lark.todo.impl.flutterweb.preload

import com.ss.android.lark.todo.impl.flutterweb.ChameleonHelper2
import com.ss.android.lark.todo.impl.flutterweb.TodoBiz

/** Which task pages are preloaded; set up once, the task center's page first. */
object TodoFlutterPreloadConfig {
    @Volatile
    var isSetUp = false
        private set

    val pages: List<TodoBiz> = listOf(TodoBiz.TaskCenter, TodoBiz.TaskEmpty)

    @JvmStatic
    fun setup() {
        // The flag is set before any preload runs, so later calls return at once even if some
        // views could not be made.
        if (isSetUp) return
        isSetUp = true
        pages.forEach { ChameleonHelper2.preload(it) }
    }
}
