package com.valreria.utils

/** Whether the text has at least one character. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
