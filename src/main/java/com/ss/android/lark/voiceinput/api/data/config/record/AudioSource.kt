package com.ss.android.lark.voiceinput.api.data.config.record

/** Where a voice recording reads its sound from. */
enum class AudioSource { Mic }
