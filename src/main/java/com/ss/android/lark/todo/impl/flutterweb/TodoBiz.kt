package com.ss.android.lark.todo.impl.flutterweb

/** The task pages of the flutter-web container, by the path of their page. */
enum class TodoBiz(val path: String) {
    TaskCenter("task_center"),
    TaskEmpty("task_empty"),
    TaskAgentRecord("task_agent_record")
}
