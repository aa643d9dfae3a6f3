/*
 * Bundles the meeting-data, presenter-creation and meeting-event callback interfaces into the
 * single type TopBarControl2 implements.
 */
package vc.meeting.topbar

import app.fragment.presenter.MeetingEventObserver
import com.ss.android.vc.mvpBase.PresenterCreateCallback
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2

interface TopBarModel : MeetingDataListener, PresenterCreateCallback,
    MeetingDataListener2, MeetingEventObserver
