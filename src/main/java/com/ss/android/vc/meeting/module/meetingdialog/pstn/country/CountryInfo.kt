package com.ss.android.vc.meeting.module.meetingdialog.pstn.country

/** A country or region a phone joins a meeting from: its region key ("CN"), its name and its calling code ("+86"). */
data class CountryInfo(
    val key: String,
    val name: String,
    val code: String,
)
