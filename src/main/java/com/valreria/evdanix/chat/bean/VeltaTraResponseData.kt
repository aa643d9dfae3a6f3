package com.valreria.evdanix.chat.bean

/** The response to a conversation's request, kept with its trace. */
class VeltaTraResponseData
