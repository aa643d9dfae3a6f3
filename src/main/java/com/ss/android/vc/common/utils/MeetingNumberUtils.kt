package com.ss.android.vc.common.utils

/** Meeting numbers as people read them. */
object MeetingNumberUtils {

    /** The digits in groups of three: "123456789" reads "123 456 789". */
    @JvmStatic
    fun formatWithSpaces(meetingNumber: String?): String =
        meetingNumber.orEmpty().chunked(3).joinToString(" ")
}
