package com.ss.android.lark.todo.impl.features.center.v3.data

/** A section header of a task list as the sort dialog shows it: its guid, title and rank. */
data class SectionHeaderItem(
    val sectionGuid: String,
    val title: String,
    val rank: String,
)
