package com.ss.android.lark.coremdbiz.facade.node

/** A user mentioned in a markdown text: the user's id and the name shown. */
data class MarkdownAtUser(val userId: String, val name: String)
