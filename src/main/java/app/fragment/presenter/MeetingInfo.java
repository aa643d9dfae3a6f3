package app.fragment.presenter;

/** What the meeting's panels and players ask of the current meeting. */
public interface MeetingInfo {
    /** Whether a ring tone (a preview of one) may play now without disturbing the meeting. */
    boolean canPlayRingTone();

    /** The meeting session events about this meeting are reported under. */
    MeetingSession bridgeFinishStartedRecordingSession();
}
