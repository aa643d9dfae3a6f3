package com.ss.android.lark.todo.impl.features.detail.viewmodel.data

import com.bytedance.lark.pb.todo.v1.TaskField

/** A custom field of a task as the detail page edits it: the field's definition and settings. */
data class TodoCustomFieldData(val taskField: TaskField?)
