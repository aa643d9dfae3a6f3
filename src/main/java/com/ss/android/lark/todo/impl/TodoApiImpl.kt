package com.ss.android.lark.todo.impl

import android.os.Bundle
import com.ss.android.lark.todo.dependency.TodoDependencyImpl
import com.ss.android.lark.todo_api.ITodoApi
import org.json.JSONObject

/** The tasks module's API (registered at the start): its tab and what a task notification opens. */
class TodoApiImpl : ITodoApi {
    override fun isTodoTabEnable(): Boolean = true

    override fun getTodoPageName(): String = TodoDependencyImpl.TODO_PAGE_NAME

    /** Each string value of the notification's extra JSON (task guid, list guid, ...) goes into [bundle]. */
    override fun packageTodoOfflinePushNotice(bundle: Bundle, extraStr: String) {
        // Text that does not parse as a JSON object leaves the bundle untouched.
        val json = runCatching { JSONObject(extraStr) }.getOrNull() ?: return
        for (key in json.keys()) {
            // optString writes non-string values as text, so {"n":3} stores "3"; a key already in
            // the bundle is overwritten.
            bundle.putString(key, json.optString(key))
        }
    }
}
