/*
 * Lets other modules turn translation of the minutes' subtitles on or off.
 */
package com.ss.android.vc.meeting.module.root

/** The minutes tab's subtitles. */
interface MMSubtitleControl {
    fun setTranslationEnabled(enabled: Boolean)
}
