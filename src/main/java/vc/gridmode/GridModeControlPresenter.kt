/*
 * Grid-mode meeting control built from the meeting info with a null facade; its presenter-creation
 * hook does nothing.
 */
package vc.gridmode

import app.meeting.service.MeetingInfo
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.MeetingControl

class GridModeControlPresenter(meetingInfo: MeetingInfo) :
    MeetingControl<Any, ControlFacade>(meetingInfo,null), GridModeControlContract {

    override fun getTAG(): String = "GridModeControl"

    override fun onPresenterCreate() {

    }

}
