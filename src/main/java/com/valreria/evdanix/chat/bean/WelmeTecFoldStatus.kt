package com.valreria.evdanix.chat.bean

/** How much of an answer's thinking part is shown. */
enum class WelmeTecFoldStatus {
    HalfFold,
    CompleteFold,
    CompleteExpand,
}
