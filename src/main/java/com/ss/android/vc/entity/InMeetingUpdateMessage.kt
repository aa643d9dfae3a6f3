package com.ss.android.vc.entity

/** An update of a running meeting, as its push carries it. */
class InMeetingUpdateMessage
