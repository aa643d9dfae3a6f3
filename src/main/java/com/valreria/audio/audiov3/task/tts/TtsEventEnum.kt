package com.valreria.audio.audiov3.task.tts

/** The events a TTS task reports to its listener; no first-commit file names one. */
enum class TtsEventEnum
