package com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow

import android.app.Activity
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantControlPopupWindowViewHolder

/** The control popup of the AI's tile: it has no participant. */
class AIGridPopupWindow(activity: Activity, gridType: ParticipantControlPopupWindowViewHolder.GridType) :
    ParticipantControlPopupWindow(activity, gridType, null, null)
