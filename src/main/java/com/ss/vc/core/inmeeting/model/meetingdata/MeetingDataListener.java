package com.ss.vc.core.inmeeting.model.meetingdata;

/** Hears a meeting's data change: the meeting session tells each of its data listeners. */
public interface MeetingDataListener extends MeetingDataListener2 {
    /** The participants' info (names, avatars) was refreshed. */
    default void onParticipantInfoRefreshed() {
    }

    /** The participant shown as the speaker changed; null when none is shown. */
    default void onDisplaySpeakerChanged(com.ss.android.vc.entity.Participant speaker) {
    }
}
