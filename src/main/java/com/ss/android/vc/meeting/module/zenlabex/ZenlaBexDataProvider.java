/*
 * Declares what the participant search's action views read: the video chat, whether search is on,
 * whether the viewer is the sponsor, and the lobby's head counts. The presenter implements it from
 * the control's state.
 */
package com.ss.android.vc.meeting.module.zenlabex;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency;

/**
 * What the participant search's action views read of the meeting: the call, whether search is on,
 * whether the viewer is the sponsor (the host side of a webinar) and the lobby's counts. Its
 * implementation is the search module's presenter ({@link ZenlaBexPresenter}), so the views' lobby
 * clicks reach the meeting's event repo.
 */
public interface ZenlaBexDataProvider extends MeetingViewDependency {
    /** The lobby's head counts: panelists (or plain participants) and webinar attendees waiting. */
    class LobbyData {
        /**
         * Those waiting who are not webinar attendees; the presenter fills it from the first value
         * of the control's lobby counts.
         */
        private final int participantCount;
        /**
         * The webinar attendees waiting.
         */
        private final int attendeeCount;

        /**
         * Fixed once built, since both counts go into final fields.
         */
        public LobbyData(int participantCount, int attendeeCount) {
            this.participantCount = participantCount;
            this.attendeeCount = attendeeCount;
        }

        public int getParticipantCount() { return participantCount; }
        public int getAttendeeCount() { return attendeeCount; }
    }

    VideoChat getVideoChat();

    boolean isSearchEnabled();

    boolean isSponsor();

    /** The lobby's counts; null when the meeting has no lobby. */
    LobbyData getLobbyData();
}
