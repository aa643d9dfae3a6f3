/*
 * Kinds of status panel entry. Each constant's ordinal follows its position here, so inserting one
 * shifts every constant after it.
 */
package com.ss.android.vc.meeting.module.statuspanel.model

/** The kinds of entry the meeting's status panel shows, in the order the panel lists them. */
enum class StatusPanelItemType {
    Recording,
    Lock,
    CountDown,
    Minutes,
    Interpretation,
    AIInterpretation,
    Living,
    Transcribe,
    MyAI
}
