package com.ss.android.lark.todo_api

import android.os.Bundle

/** What the tasks module offers the rest of the program. */
interface ITodoApi {
    /** Whether the tasks tab is on the main bar. */
    fun isTodoTabEnable(): Boolean

    /** The main window's page name of the tasks tab. */
    fun getTodoPageName(): String

    /** Puts what a task notification's extra string names (task, list) into [bundle]. */
    fun packageTodoOfflinePushNotice(bundle: Bundle, extraStr: String)
}
