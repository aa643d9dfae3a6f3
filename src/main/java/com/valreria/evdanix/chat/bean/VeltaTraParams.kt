package com.valreria.evdanix.chat.bean

/** The parameters of a conversation's request, kept with its trace. */
class VeltaTraParams
