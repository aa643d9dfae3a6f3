/*
 * Reads the mobile-calling flag from a participant's settings and sets a mark view's visibility to
 * match.
 */
package com.ss.android.vc.meeting.module.multi

import android.view.View
import com.ss.android.vc.entity.Participant

/** Shows a participant's mobile calling mark while their settings say their phone is in a system call. */
object MobileCallingStatusHelper {
    @JvmStatic
    fun isMobileCalling(participant: Participant?): Boolean = participant?.participantSettings?.isMobileCalling == true

    @JvmStatic
    fun updateMobileCallingStatus(participant: Participant?, view: MobileCallingStatusView?) {
        // GONE rather than INVISIBLE, so the hidden mark takes no space.
        view?.visibility = if (isMobileCalling(participant)) View.VISIBLE else View.GONE
    }
}
