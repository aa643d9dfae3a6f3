/*
 * Four abstract getters give the meeting info, the participant manager, the meeting and the
 * reporting user; the defaults derive the rest from them. The session is reached through
 * getMeetingInfo, so every session getter gives null while the meeting info is null. Several
 * defaults return the same meeting under other names.
 */
package app.meeting.service2;

import app.fragment.presenter.MeetingComponents;
import app.fragment.presenter.MeetingSession;
import app.meeting.service.MeetingInfo;

/** The registry that a meeting component reaches its meeting's services through. */
public interface ExtendedServiceRegistry {
    /** The meeting the registry serves. */
    MeetingInfo getMeetingInfo();

    ParticipantManager getParticipantManager();

    /** The meeting itself, with its modules. */
    UserComponentContext.Meeting getMeeting();

    /** The user the meeting runs for; null when none was given. */
    MeetingComponents getUserComponentContext();

    /** The meeting session the registry serves (its top bar, its models); null outside a meeting. */
    default MeetingSession getSessionService() {
        MeetingInfo info = getMeetingInfo();
        return info != null ? info.getMeetingContext() : null;
    }

    /** The meeting session the registry serves, as the meeting modules name it; null outside a meeting. */
    default MeetingSession getMeetingContext() {
        return getSessionService();
    }

    /**
     * meeting, meetingContext and getMeetingServiceRegistry all return the object getMeeting
     * gives.
     */
    default UserComponentContext.Meeting meeting() {
        return getMeeting();
    }

    default UserComponentContext.Meeting meetingContext() {
        return getMeeting();
    }

    /** The meeting's services (its chat). */
    default UserComponentContext.Meeting getMeetingServiceRegistry() {
        return getMeeting();
    }

    /** The meeting's components by view mode (the speaker mode's big content view). */
    default MeetingComponent getMeetingComponent() {
        // A new MeetingComponent on each call, given the meeting info even when it is null.
        return new MeetingComponent(getMeetingInfo());
    }
}
