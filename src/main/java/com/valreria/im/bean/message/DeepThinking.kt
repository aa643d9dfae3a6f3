package com.valreria.im.bean.message

/** Whether the answer shows its deep-thinking part: its ext says "show_deep_thinking" is "1". */
fun Message.isDeepThinkingShown(): Boolean = ext?.get("show_deep_thinking") == "1"
