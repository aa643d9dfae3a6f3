package com.ss.android.lark.voiceinput.api.data.config.record

/** The PCM sample encoding of a voice recording. */
enum class PcmEncoding { Pcm16Bit }
