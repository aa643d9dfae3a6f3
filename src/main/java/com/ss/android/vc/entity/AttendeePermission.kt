package com.ss.android.vc.entity

/** What a webinar's attendees may do, as the host sets it. */
class AttendeePermission
