package com.valreria.audio.audiov3.config

/** The business a voice session belongs to, as the audio engine is told it. */
enum class BusinessTypeEnum {
    DEFAULT,
}
