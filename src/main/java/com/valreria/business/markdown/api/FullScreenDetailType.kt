package com.valreria.business.markdown.api

/** What an answer's full-screen detail shows: a code block or a table. */
enum class FullScreenDetailType {
    CODE_BLOCK,
    TABLE,
}
