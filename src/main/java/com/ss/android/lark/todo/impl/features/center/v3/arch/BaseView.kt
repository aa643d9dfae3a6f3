package com.ss.android.lark.todo.impl.features.center.v3.arch

/** Marks a task center view: each kind hands out the state of the section it draws. */
interface BaseView
