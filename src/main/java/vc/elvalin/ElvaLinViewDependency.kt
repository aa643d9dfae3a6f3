/*
 * Declares the view control's dependency, whose getMeeting supplies the current meeting, which may
 * be null.
 */
package vc.elvalin

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener

interface ElvaLinViewDependency : PresenterCreateListener {
    interface ViewDependency : MeetingViewDependency {
        fun getMeeting(): MeetingSession?
    }
}
