package com.ss.android.lark.search.dto.info

/** What the empty search page's "ask the AI" entry offers: the query to ask about (none: no entry). */
data class AnswerInChatSearchInfo(val query: String?)
