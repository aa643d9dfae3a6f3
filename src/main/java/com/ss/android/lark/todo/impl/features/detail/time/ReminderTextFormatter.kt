/*
 * Keeps a fixed list of reminder offsets in minutes: at the due time, from 5 to 120 minutes
 * before, then one day (24 * 60), two days and seven days before.
 */
package com.ss.android.lark.todo.impl.features.detail.time

/** The reminders a task may have: minutes before its due time, in the order the picker shows them. */
object ReminderTextFormatter {
    private val options = listOf(0, 5, 15, 30, 60, 120, 24 * 60, 2 * 24 * 60, 7 * 24 * 60)

    @JvmStatic
    fun getOptions(): List<Int> = options
}
