/*
 * Holds the countdown request's result; countDownInfo is null unless supplied.
 */
package vc.countdown2

import com.ss.android.vc.entity.InMeetingData

data class OperateMeetingCountdownEntity(
    val countDownInfo: InMeetingData.CountDownInfo? = null
)
