package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.statistics.event2.MeetingEventRepo;

/** What a meeting view asks of its presenter. */
public interface MeetingViewDependency {
    /**
     * The meeting's event reporters (the views report clicks and views through them): those of the
     * presenter's meeting; null for a dependency that is no presenter, whose events go unreported.
     */
    default MeetingEventRepo getEventRepo() {
        if (!(this instanceof MeetingPresenter)) {
            return null;
        }
        return MeetingEventRepo.of(((MeetingPresenter<?, ?, ?>) this).getMeetingService());
    }
}
