package com.valreria.common_ui.photoviewer

/** Maps one scale to another, such as a double tap toggling between zoom levels. */
fun interface FloatMapper {
    fun map(value: Float): Float
}
