package com.valreria.evdanix.actionbar.model

/** An action bar icon as the server gives it: its address and, when known, its size in px. */
data class Icon2(val url: String? = null, val width: Int? = null, val height: Int? = null)
