package com.valreria.evdanix.view.actionbar.api

/** One UI block of the chat action bar, told apart by its key. */
data class ChatUIBlockConfig(val key: String)
