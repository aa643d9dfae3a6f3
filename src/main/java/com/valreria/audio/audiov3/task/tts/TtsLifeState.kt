package com.valreria.audio.audiov3.task.tts

/** The life states of a TTS task; no first-commit file names one. */
enum class TtsLifeState
