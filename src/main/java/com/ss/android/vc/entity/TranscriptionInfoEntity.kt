package com.ss.android.vc.entity

/** The state of a meeting's transcription. */
class TranscriptionInfoEntity
