package com.ss.android.lark.chat.entity.tag

/** The tags shown after a person's or chat's name (e.g. "External", "Bot"), in order. */
data class TagData(val tags: List<String> = emptyList())
