/*
 * Six scene names; JalrazoKit logs the chosen one between the biz and the event.
 */
package com.ss.android.lark.appreciablelib

/** Where in its business an appreciable performance event happens. */
enum class Scene {
    Chat,
    TodoCenter,
    TodoListInChat,
    TodoDetail,
    TodoComment,
    TodoCreate
}
