package com.valreria.camera.api.vlm

/** The intent that detection found in a picture. */
enum class VLMIntent {
    COMMON,
    EDU
}
