package com.ss.android.vc.entity

/** A change of a running meeting's information, as its push carries it. */
class InMeetingChangedInfo
