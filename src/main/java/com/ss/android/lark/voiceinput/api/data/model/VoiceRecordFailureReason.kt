package com.ss.android.lark.voiceinput.api.data.model

/** Why a voice recording failed. */
interface VoiceRecordFailureReason
