package com.valreria.utils

/** 1 for true, 0 for false, as reports carry flags. */
fun Boolean.booleanToInt(): Int = if (this) 1 else 0
