package com.ss.android.vc.meeting.module.subtitle.realtime.mvp;

/** The meeting's realtime subtitles as other modules ask about them. */
public interface RealtimeSubtitleControl {
    /** Whether subtitles are on and showing. */
    boolean isSubtitleReady();
}
