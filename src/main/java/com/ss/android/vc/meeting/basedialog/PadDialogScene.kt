/*
 * Each constant's name becomes its pad dialog's tag through MeetingPadDialog.getDialogTag, so
 * renaming a constant changes that tag.
 */
package com.ss.android.vc.meeting.basedialog

/** Which dialog a pad dialog shows, one value per scene. */
enum class PadDialogScene {
    CountrySelect,
    MMSubtitleLanguageSettings,
    MMSubtitleSpokenLanguage,
    MMSubtitleTranslateLanguage,
    SettingsFeedback,
    UserVote,
    VoteManage,
    VoteMaxPicker,
    VoteResult,
    VoteStatisticDetail,
    VoteChatterList,
    VoteList,
}
