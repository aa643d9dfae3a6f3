/*
 * Names the action that a tap on a countdown row requests.
 */
package com.ss.android.vc.meeting.module.statuspanel.model

/** What a tap on the status panel's countdown row asks: reset, prolong, stop early, or close it. */
enum class CountDownType {
    Reset,
    Extend,
    Stop,
    Close
}
