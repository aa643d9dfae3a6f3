package com.ss.android.vc.entity

/** A participant's meeting view settings; a position the server did not send is null. */
data class ViewUserSetting(
    val hideSelf: Boolean?,
    val hideNonVideoParticipants: Boolean?
)
