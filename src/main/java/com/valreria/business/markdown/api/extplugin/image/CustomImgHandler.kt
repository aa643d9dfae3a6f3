package com.valreria.business.markdown.api.extplugin.image

/** Handles a tap on an image in a markdown text (source url and its attributes). */
fun interface CustomImgHandler {
    fun onImageClick(source: String, attrs: Map<String, Any>?)
}
