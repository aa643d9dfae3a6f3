package com.valreria.camera.api.vlm

/** Where the picture for intent detection came from. */
enum class VLMSceneType {
    TAKE_PICTURE
}
