/*
 * Immutable start values made through a builder whose setters each return the builder, so calls
 * chain. Any value never set stays null.
 */
package com.ss.android.lark.todo.impl.features.detail.viewmodel.data

import com.ss.android.lark.widget.richtext.RichText

/** What a new task starts with when its detail opens to create it: its summary and due time. */
class SimpleSubTodoData private constructor(
    val summary: RichText?,
    /** The due time in milliseconds; null when none is set. */
    val dueTimeMillis: Long?
) {
    /**
     * Setters may be called in any order; a second call for the same value replaces the first.
     */
    class Builder {
        private var summary: RichText? = null
        private var dueTimeMillis: Long? = null

        fun summary(summary: RichText?) = apply { this.summary = summary }
        fun dueTimeMillis(dueTimeMillis: Long?) = apply { this.dueTimeMillis = dueTimeMillis }
        fun build() = SimpleSubTodoData(summary, dueTimeMillis)
    }
}
