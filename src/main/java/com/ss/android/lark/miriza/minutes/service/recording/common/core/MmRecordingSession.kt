package com.ss.android.lark.miriza.minutes.service.recording.common.core

/** One minutes recording, from its start to its end, named by the minutes item it records into. */
class MmRecordingSession(val objectToken: String)
