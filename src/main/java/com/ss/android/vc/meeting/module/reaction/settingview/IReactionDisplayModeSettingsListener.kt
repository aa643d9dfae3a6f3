/*
 * Extends Serializable so that it fits into a Bundle. onDisplayModeChanged receives MODE_FLOATING
 * (0) or MODE_CHAT_ONLY (1).
 */
package com.ss.android.vc.meeting.module.reaction.settingview

import java.io.Serializable

/** Told the way the meeting's reactions show that the user chose; handed to the page in its arguments. */
interface IReactionDisplayModeSettingsListener : Serializable {
    fun onDisplayModeChanged(mode: Int)

    companion object {
        /** Reactions float over the videos. */
        const val MODE_FLOATING = 0

        /** Reactions show only in the meeting chat. */
        const val MODE_CHAT_ONLY = 1
    }
}
