/*
 * Callback types the settings pages report to. The recording callback extends Serializable; the
 * reminder listener is held in MissCallNoticeFragment's companion.
 */
package com.ss.android.vc.lark.setting

import java.io.Serializable

/** What the meeting settings pages tell their caller. */
interface VideoChatSettingView {
    /** Told the recording layout chosen; handed to the page in its arguments. */
    interface IRecordLayoutCallback : Serializable {
        fun onRecordLayoutChanged(type: VideoChatSetting.RecordLayoutType)
    }

    /** Told whether missed calls are to be reminded of. */
    interface ReminderListener {
        fun onReminderChanged(enabled: Boolean)
    }
}
