/*
 * A plain enum with no data; declaration order fixes each scene's ordinal.
 */
package com.ss.vc.core.inmeeting.module.dialog.base

/**
 * The full-screen dialogs of a meeting; the dialog manager keeps one entry per open scene (and key).
 */
enum class FullDialogScene {
    AUDIO_ROUTE_SELECT,
    MEETING_INFO,
    MORE_PANEL,
    PARTICIPANT_OPERATION,
    PARTICIPANT_INVITATION,
    CHAT_LANGUAGE_PANEL,
    SUBTITLE_CLOSE_OPTION,
    MYAI_LISTENING
}
