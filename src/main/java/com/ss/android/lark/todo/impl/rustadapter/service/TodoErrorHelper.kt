package com.ss.android.lark.todo.impl.rustadapter.service

/** The task service's limits, which its requests are refused past. */
object TodoErrorHelper {
    /** The most characters a task's rich text field may hold. */
    @JvmStatic
    val groupLimit: Int = 3000
}
