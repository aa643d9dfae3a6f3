package com.valreria.evdanix.chat.standarduikit.zennero.view

/** Whether a card's content is still arriving or complete. */
enum class ZenneRoViewStage {
    LOADING,
    FINISHED,
}
