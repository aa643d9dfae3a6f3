package com.ss.android.lark.money_export

/** A chatter picked to receive a red packet. */
data class SelectChatterDTO(val chatterId: String)
