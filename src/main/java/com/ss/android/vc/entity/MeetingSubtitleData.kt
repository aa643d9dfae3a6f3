package com.ss.android.vc.entity

/** One subtitle of the meeting: who spoke, what was heard, and its translation. */
data class MeetingSubtitleData(
    val segmentId: Long = 0,
    val speakerId: String? = null,
    val text: String? = null,
    val translation: String? = null,
    val isFinal: Boolean = false,
)
