/*
 * Groups the interfaces the realtime subtitles use to ask the meeting screen about the meeting.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

/** What the meeting's realtime subtitles ask of the meeting screen. */
interface RealtimeSubtitleHost {
    /** The meeting as the subtitles see it: whether the subtitle feature is on for it. */
    interface FullMeetingInfoProvider {
        val isSubtitleFeatureOn: Boolean
    }
}
