package com.ss.android.lark.mail.impl.sydevan.fields.base

/** How a field's text shows: its colour (0: unchanged), collapsed line limit (0: unchanged) and whether it expands. */
data class TextStyle(val color: Int = 0, val maxLines: Int = 0, val expandable: Boolean = false)
