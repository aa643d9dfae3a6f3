package com.valreria.camera.api.vlm

/** A scene that a detected intent offers the user. */
enum class VLMIntentScene {
    COMMON,
    QUESTION_SOLVING,
    HOMEWORK_CORRECTION
}
