/*
 * Gives a view its presenter's meeting services through default methods. They work only when the
 * implementer is a MeetingPresenter; any other implementer gets null or no calls. The recording
 * listener is first called with the current state, then registered with the meeting's
 * RecordControl if the meeting has one.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.root.RecordControl;
import com.ss.android.vc.statistics.event2.MeetingEventRepo;

import app.meeting.service.MeetingInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /**
     * [listener] hears whether the presenter's meeting is recorded: at once, then at each start and
     * stop its record control tells of. A dependency that is no presenter has no meeting to hear.
     */
    default void setRecordingListener(Function1<? super Boolean, Unit> listener) {
        MeetingInfo meeting = this instanceof MeetingPresenter ? ((MeetingPresenter<?, ?, ?>) this).getMeetingService() : null;
        if (meeting == null) {
            return;
        }
        listener.invoke(meeting.isRecording());
        // Without a RecordControl service, the listener hears only the state it was given at once.
        RecordControl record = meeting.getService(RecordControl.class);
        if (record != null) {
            record.addRecordingListener(listener::invoke);
        }
    }
}
