package com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel

/** A message's quick replies: the message and the text of each reply offered, in order. */
data class QuickReplyVMData(val messageId: String, val replies: List<String>)
