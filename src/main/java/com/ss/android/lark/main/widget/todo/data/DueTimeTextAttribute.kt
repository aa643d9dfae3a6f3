package com.ss.android.lark.main.widget.todo.data

/** A task's due time as the widget writes it: the text and its colour (0 with no text). */
data class DueTimeTextAttribute(val text: String, val textColor: Int)
