package com.valreria.camera.api.vlm

/** The kind of data in a file sent for intent detection. */
enum class VLMFileDataType {
    IMAGE
}
