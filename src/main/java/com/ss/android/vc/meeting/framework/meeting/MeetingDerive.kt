/*
 * Tags a meeting as its own or derived from the host's.
 */
package com.ss.android.vc.meeting.framework.meeting

/** Where a meeting comes from: started or joined on its own, or derived from the host's meeting. */
enum class MeetingDerive {
    NORMAL,
    HOST
}
