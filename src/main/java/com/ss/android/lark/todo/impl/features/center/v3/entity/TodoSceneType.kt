package com.ss.android.lark.todo.impl.features.center.v3.entity

/** Where a task page was opened from, as its tracking reports it. */
enum class TodoSceneType {
    /** From an app link. */
    APPLINK
}
