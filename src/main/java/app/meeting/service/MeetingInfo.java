package app.meeting.service;

import com.ss.android.vc.entity.VideoChat;
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener;

import app.fragment.presenter.MeetingSession;

/** What a meeting module may read of its meeting, and the services registered for it. */
public interface MeetingInfo extends app.fragment.presenter.MeetingInfo {
    MeetingSession getMeetingContext();

    String getMeetingId();

    VideoChat getVideoChat();

    /** The meeting's service of that class, or null when none is registered. */
    <T> T getService(Class<T> serviceClass);

    void addDataListener(MeetingDataListener listener);

    void removeDataListener(MeetingDataListener listener);

    /** The id the meeting was created under: its meeting id, or "" before it has one. */
    default String getCreatingId() {
        String id = getMeetingId();
        return id != null ? id : "";
    }

    /** Where the meeting came from; null before its video chat is known. */
    default VideoChat.MeetingSource getMeetingSource() {
        VideoChat videoChat = getVideoChat();
        return videoChat != null ? videoChat.getMeetingSource() : null;
    }

    /** A call or a meeting; null before its video chat is known. */
    default VideoChat.Type getType() {
        VideoChat videoChat = getVideoChat();
        return videoChat != null ? videoChat.getType() : null;
    }

    /** A ring tone may play while the meeting is idle (not yet or no longer in progress). */
    @Override
    default boolean canPlayRingTone() {
        MeetingSession session = getMeetingContext();
        return session == null || session.isIdle();
    }

    /** Events are reported under the meeting's own session. */
    @Override
    default MeetingSession bridgeFinishStartedRecordingSession() {
        return getMeetingContext();
    }
}
