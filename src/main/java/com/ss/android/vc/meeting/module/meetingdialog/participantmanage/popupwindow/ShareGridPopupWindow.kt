package com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow

import android.app.Activity
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantControlPopupWindowViewHolder

/** The control popup of a shared screen's tile: it has no participant. */
class ShareGridPopupWindow(activity: Activity, gridType: ParticipantControlPopupWindowViewHolder.GridType) :
    ParticipantControlPopupWindow(activity, gridType, null, null)
