package com.ss.android.lark.voiceinput.api.data.model.record

/** The state of a voice recording. */
enum class VoiceRecordState { Idle }
