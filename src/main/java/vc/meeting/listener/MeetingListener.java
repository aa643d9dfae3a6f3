package vc.meeting.listener;

import inmeeting.change.ExtraInfoDataProcessor;

/**
 * Adds no members to ExtraInfoDataProcessor.ExtraInfoListener; LiveEventDispatcher takes it as
 * every method's target.
 */
public interface MeetingListener extends ExtraInfoDataProcessor.ExtraInfoListener {
}
