/*
 * Looks up the meeting's ViewModeService, returning null straight away when meeting info is null.
 */
package vc.viewmode

import app.meeting.service.MeetingInfo

fun getViewModeService(meetingInfo: MeetingInfo?): ViewModeService? {
    return if (meetingInfo == null) null else meetingInfo.getService(
        ViewModeService::class.java
    )
}
