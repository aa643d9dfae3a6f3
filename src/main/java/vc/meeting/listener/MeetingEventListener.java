package vc.meeting.listener;

import inmeeting.change.InMeetingChangeDataProcessor;

/**
 * Adds no members to InMeetingChangeDataProcessor.InMeetingChangeListener; MeetingStateNotifier
 * takes it as every method's target.
 */
public interface MeetingEventListener extends InMeetingChangeDataProcessor.InMeetingChangeListener {
}
