package com.ss.android.vc.meeting.module.ecomode

/** The eco mode's adjuster of the meeting's performance level, as the meeting's status gives it. */
interface IPerfLevelAdjust
