package com.ss.android.lark.todo.impl.features.center.v3.arch

/** Marks an action that a task center view sends to its view model. */
interface UiAction
