/*
 * The two targets a message cell's long click can report.
 */
package com.valreria.evdanix.chat.layout.holder.helper

/** What a long click on a message cell was made on: its text, or its box around it. */
enum class LongClickSource {
    TEXT,
    BOX,
}
