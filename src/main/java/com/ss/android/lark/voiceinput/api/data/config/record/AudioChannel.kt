package com.ss.android.lark.voiceinput.api.data.config.record

/** The channel layout of a voice recording. */
enum class AudioChannel { Mono }
