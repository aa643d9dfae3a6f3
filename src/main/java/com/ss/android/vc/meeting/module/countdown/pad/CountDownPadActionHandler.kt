package com.ss.android.vc.meeting.module.countdown.pad

/** What the pad's countdown panel asks when it is tapped: close the panel, fold or unfold it. */
interface CountDownPadActionHandler {
    fun onCloseClick()

    fun onToggleExpand()
}
