/*
 * The EnumEntryName suppression lets these entries keep lowercase names. JalrazoKit logs entries
 * by name, so renaming one changes the logged text.
 */
package com.ss.android.lark.appreciablelib

/** The appreciable performance events that are timed from start to end; the names are the reported ones. */
@Suppress("EnumEntryName")
enum class Event {
    todo_center_cold_launch,
    todo_inchat_load_first_page,
    todo_inchat_load_more,
    todo_detail_load,
    todo_comment_load_first_page,
    todo_comment_send,
    todo_comment_delete,
    todo_comment_reaction_add,
    todo_comment_reaction_delete,
    todo_create
}
