package com.valreria.camera.api.vlm

/** The entry that asked for intent detection, for tracking; no first-commit caller names one. */
enum class VLMIntentTrackSource
